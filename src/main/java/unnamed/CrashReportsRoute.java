/*
 * Serializable singleton route with no fields: every CrashReportsRoute equals every other, all
 * hash to one constant, and each prints its name.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class CrashReportsRoute {
    public static final CrashReportsRoute INSTANCE = new CrashReportsRoute();
    public static final LazyHolder serializerLazy;

    static {
        SerializerFactory serializerFactory = new SerializerFactory((byte) 1);
        // PUBLICATION mode lets concurrent first calls each run the factory, but only one result
        // is kept and returned afterwards.
        serializerLazy = Delay.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CrashReportsRoute);
    }

    @Override
    public final int hashCode() {
        return 1402688967;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (KSerializer2) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "CrashReportsRoute";
    }
}
