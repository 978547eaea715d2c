/*
 * Static throw helpers that each always raise IllegalArgumentException or IllegalStateException
 * with the given text. lookup turns a server address into RequestCounter's key, or null.
 */
package unnamed;

/** The ErrorLog facade: the outlined throws (require/check failures) of Kotlin code, and lookup. */
public final class ErrorLogKt {
    private ErrorLogKt() {}

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }

    public static void throwIllegalArgumentJoined(String prefix, Object value, String separator, String suffix) {
        // The parts are joined by plain concatenation: ("size ", 5, " > ", "limit") gives "size 5
        // > limit".
        throw new IllegalArgumentException(prefix + value + separator + suffix);
    }

    public static void throwIllegalState(String message) { throw new IllegalStateException(message); }

    public static void throwIllegalStateWith(Object subject, String prefix) { throw new IllegalStateException(prefix + subject); }

    /** The label of a server address: its host (the default name of a new playlist). */
    public static String lookup(String url) {
        String key = RequestCounter.key(url);
        // An empty key becomes null, so callers get null rather than an empty label.
        return key.isEmpty() ? null : key;
    }

    /** Kotlin's error(message): IllegalStateException. */
    public static void fail(String message) { throw new IllegalStateException(message); }
}
