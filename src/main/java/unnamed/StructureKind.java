package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * kotlinx.serialization's StructureKind objects as the static fields the Java descriptors read.
 */
public final class StructureKind {
    private StructureKind() {
    }

    public static final SerialKind OBJECT = kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE;
}
