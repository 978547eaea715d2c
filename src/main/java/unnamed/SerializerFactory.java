/*
 * Builds a serializer on demand for one route object, picked by kind, and wraps it so it can be
 * used as a KSerializer2. Only kind 1 is handled: it builds an ObjectSerializer around
 * CrashReportsRoute.INSTANCE. Any other kind throws IllegalArgumentException. Wrapped forwards the
 * descriptor, serialize and deserialize unchanged to the real serializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * The lazy serializer initializers of the Java route objects (what the plugin writes as
 * `LazyKt.lazy(PUBLICATION) { ObjectSerializer(...) }`); kind picks the route. Kind 1:
 * CrashReportsRoute.
 */
public final class SerializerFactory implements Function0<Object> {
    private final byte kind;

    public SerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            // The serial name becomes the descriptor's name. Changing it changes how this route is
            // encoded and which encoded routes still decode.
            return new Wrapped(new ObjectSerializer<Object>("tv.bribevik.feature.settings.CrashReportsRoute", CrashReportsRoute.INSTANCE));
        }
        // An unknown kind fails at once instead of yielding a serializer for the wrong route.
        throw new IllegalArgumentException("SerializerFactory kind " + kind);
    }

    /** A real serializer seen as KSerializer2. */
    static final class Wrapped implements KSerializer2 {
        /**
         * Every call is delegated here; the wrapper adds no state of its own.
         */
        private final KSerializer<Object> real;

        Wrapped(KSerializer<Object> real) {
            this.real = real;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return real.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            real.serialize(encoder, value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return real.deserialize(decoder);
        }
    }
}
