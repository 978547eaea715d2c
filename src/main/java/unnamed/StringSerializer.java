/*
 * Singleton serializer for String values, described as kotlin.String. a writes a value with the
 * encoder's m0, b reads one with the decoder's r, and d returns the shared descriptor.
 */
package unnamed;

public final class StringSerializer implements zg3 {
    public static final StringSerializer INSTANCE;
    public static final uz5 descriptor;

    static {
        StringSerializer stringSerializer = new StringSerializer();
        INSTANCE = stringSerializer;
        descriptor = new uz5("kotlin.String", nz5.d);
    }

    @Override
    public final void a(y73 encoder, Object obj) {
        String value = (String) obj;
        // A null value fails here with a NullPointerException before anything is written.
        value.getClass();
        encoder.m0(value);
    }

    @Override
    public final Object b(ib1 decoder) {
        return decoder.r();
    }

    @Override
    public final gz6 d() {
        return descriptor;
    }
}
