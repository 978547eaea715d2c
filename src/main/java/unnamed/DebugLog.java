/*
 * Writes one message at warning level under a single fixed tag, and nothing is returned or thrown.
 */
package unnamed;

/** A warning in the log (android.util.Log.w under the app's tag). */
public final class DebugLog {
    private DebugLog() { }

    public static void warn(String message) { android.util.Log.w("Bribevik", message); }
}
