/*
 * Thin wrapper over a kotlinx.serialization Decoder that opens structures. One overload takes a
 * SerialDescriptor directly. The other takes a TypeDescriptor, casts it, and wraps the resulting
 * CompositeDecoder in StructureDecoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/** kotlinx.serialization's Decoder under the name the Java serializers use. */
public final class ProtoDecoder {
    private final Decoder decoder;

    public ProtoDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return decoder.beginStructure(descriptor);
    }

    /** beginStructure with the descriptor typed TypeDescriptor (SeriesDetailRouteSerializer). */
    public StructureDecoder beginStructure(TypeDescriptor descriptor) {
        // This cast throws ClassCastException unless the TypeDescriptor is also a
        // SerialDescriptor.
        return new StructureDecoder(decoder.beginStructure((SerialDescriptor) descriptor));
    }
}
