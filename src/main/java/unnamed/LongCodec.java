/*
 * Adapts kotlinx.serialization's LongSerializer to KSerializer2. The descriptor, encoding and
 * decoding are all delegated to the shared LongSerializer singleton.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

/** kotlinx.serialization's LongSerializer as a KSerializer2 (a plugin serializer's child serializer). */
public final class LongCodec implements KSerializer2 {
    public static final LongCodec instance = new LongCodec();

    @Override
    public SerialDescriptor getDescriptor() { return LongSerializer.INSTANCE.getDescriptor(); }

    @Override
    public void serialize(Encoder encoder, Object value) { LongSerializer.INSTANCE.serialize(encoder, (Long) value); }

    @Override
    public Object deserialize(Decoder decoder) { return LongSerializer.INSTANCE.deserialize(decoder); }
}
