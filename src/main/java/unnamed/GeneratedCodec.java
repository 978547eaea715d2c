/*
 * A serializer written against the project's encoder and decoder wrappers; asSerializer adapts it
 * to kotlinx's KSerializer so the library can drive it.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A plugin-generated serializer whose descriptor the decompiled class types TypeDescriptor
 * (SeriesDetailRouteSerializer): the same members as KSerializer2, and {@link #asSerializer()} is it
 * as kotlinx's KSerializer (the descriptor is a PluginSerialDescriptor).
 */
public interface GeneratedCodec {
    void serialize(ObfuscatedStateHelpers encoder, Object value);

    Object deserialize(ProtoDecoder decoder);

    KSerializer2[] childSerializers();

    TypeDescriptor getDescriptor();

    /**
     * Each call returns a new adapter that wraps the kotlinx encoder or decoder on every call. Its
     * descriptor cast throws ClassCastException unless the descriptor is a SerialDescriptor.
     */
    default KSerializer<Object> asSerializer() {
        // Captured as a local so the anonymous class refers to the codec rather than to its own
        // this.
        GeneratedCodec codec = this;
        return new KSerializer<Object>() {
            @Override
            public SerialDescriptor getDescriptor() { return (SerialDescriptor) codec.getDescriptor(); }

            @Override
            public void serialize(Encoder encoder, Object value) { codec.serialize(new ObfuscatedStateHelpers(encoder), value); }

            @Override
            public Object deserialize(Decoder decoder) { return codec.deserialize(new ProtoDecoder(decoder)); }
        };
    }
}
