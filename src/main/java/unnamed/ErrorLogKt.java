package unnamed;

/** The outlined throws (require/check failures) of Kotlin code. */
public final class ErrorLogKt {
    private ErrorLogKt() {}

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }

    public static void throwIllegalArgumentJoined(String prefix, Object value, String separator, String suffix) {
        throw new IllegalArgumentException(prefix + value + separator + suffix);
    }

    public static void throwIllegalState(String message) { throw new IllegalStateException(message); }

    public static void throwIllegalStateWith(Object subject, String prefix) { throw new IllegalStateException(prefix + subject); }
}
