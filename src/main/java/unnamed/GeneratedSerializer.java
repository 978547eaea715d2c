/*
 * Lets serializers implement only the wrapper overloads. The default kotlinx serialize and
 * deserialize wrap each real encoder or decoder in a new CompositeWriter or ProtoDecoder and
 * delegate to them.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx.serialization's plugin serializer interface as the Java serializers implement it: their
 * serialize/deserialize take the wrappers CompositeWriter/ProtoDecoder; the real entry points wrap
 * the real encoder and decoder and call them.
 */
public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer<Object> {
    void serialize(CompositeWriter encoder, Object value);

    Object deserialize(ProtoDecoder decoder);

    @Override
    default void serialize(Encoder encoder, Object value) {
        // A fresh wrapper is made per call, so nothing ties one call's wrapper to the next.
        serialize(new CompositeWriter(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new ProtoDecoder(decoder));
    }
}
