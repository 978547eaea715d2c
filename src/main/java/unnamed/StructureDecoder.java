/*
 * Lets serializers that hold a TypeDescriptor decode through a kotlinx.serialization
 * CompositeDecoder. Each call casts the descriptor to SerialDescriptor and forwards it, so the
 * cast throws ClassCastException for any other descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** kotlinx.serialization's CompositeDecoder with the descriptor typed TypeDescriptor (the decompiled serializers). */
public final class StructureDecoder {
    private final CompositeDecoder real;

    public StructureDecoder(CompositeDecoder real) {
        this.real = real;
    }

    /**
     * Returns the next element index, or CompositeDecoder.DECODE_DONE (-1) once no elements
     * remain. endStructure follows after that.
     */
    public int decodeElementIndex(TypeDescriptor descriptor) { return real.decodeElementIndex((SerialDescriptor) descriptor); }

    public long decodeLongElement(TypeDescriptor descriptor, int index) { return real.decodeLongElement((SerialDescriptor) descriptor, index); }

    public void endStructure(TypeDescriptor descriptor) { real.endStructure((SerialDescriptor) descriptor); }
}
