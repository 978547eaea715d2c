/*
 * Exposes ApkInfo's generated serializer as a static field, read once when the class loads. The
 * private constructor prevents instances.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** The plugin's serializer of ApkInfo (ApkInfo.$serializer) under the name the Java code uses. */
public final class ApkInfoSerializer {
    public static final KSerializer<ApkInfo> INSTANCE = ApkInfo.Companion.serializer();

    private ApkInfoSerializer() {
    }
}
