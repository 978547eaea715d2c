/*
 * Writes one Android warning under a fixed tag, joining the prefix and the text with no separator.
 */
package unnamed;

/** The warning logged for text that fails to parse. */
public final class ErrorLog {
    private ErrorLog() {}

    /** Logs prefix followed by the text that failed to parse. */
    public static void report(CharSequence text, String prefix) { android.util.Log.w("HttpProtocolVersion", prefix + text); }
}
