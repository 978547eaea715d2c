/*
 * Connects kotlinx.serialization's entry points to the project's own encoder and decoder wrappers.
 * serialize(Encoder, …) and deserialize(Decoder) wrap the real objects and forward to the
 * wrapper-typed overloads, which an implementing serializer overrides. childSerializers defaults
 * to an empty array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * kotlinx.serialization's KSerializer (a plugin GeneratedSerializer) under the name the Java files
 * use. The Java serializers write serialize(ObfuscatedStateHelpers) and deserialize(ProtoDecoder):
 * the real entry points wrap the real encoder/decoder and call them.
 */
public interface KSerializer2 extends GeneratedSerializer<Object> {
    default void serialize(ObfuscatedStateHelpers encoder, Object value) {
        // Runs when an implementation does not override this overload; the message names the
        // concrete class and the method.
        throw new UnsupportedOperationException(getClass().getName() + ".serialize");
    }

    default Object deserialize(ProtoDecoder decoder) {
        throw new UnsupportedOperationException(getClass().getName() + ".deserialize");
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new ObfuscatedStateHelpers(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new ProtoDecoder(decoder));
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return new KSerializer[0];
    }
}
