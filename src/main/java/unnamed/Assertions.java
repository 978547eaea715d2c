/*
 * Static helpers that join strings, throw or log failures, and fold an int into a running hash.
 * fail, fail(message) and report(message, cause) never return normally.
 */
package unnamed;

/** Failure helpers of the library copies, and the data-class hashCode step the entity classes call. */
public final class Assertions {
    private Assertions() {}

    /** Kotlin's string template of three parts. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** An unreachable state was reached. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** A Tink parse failure: GeneralSecurityException with the message (thrown unchecked). */
    public static void fail(String message) {
        // sneaky's unchecked cast lets the checked GeneralSecurityException leave a method that
        // declares no throws clause; the outer throw is never reached with a value.
        throw Assertions.<RuntimeException>sneaky(new java.security.GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** An impossible checked exception: rethrown unchecked with the message. */
    public static void report(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    /** A recoverable failure: logged, and the caller goes on. */
    public static void report(String message) {
        // Logs at warning level and returns, so the caller carries on with whatever state it
        // already holds.
        android.util.Log.w("Bribevik", message);
    }

    /** (acc + Integer.hashCode(value)) * multiplier. */
    public static int combineIntHash(int value, int acc, int multiplier) {
        // Integer.hashCode is the value itself, so combineIntHash(3, 10, 31) gives (10 + 3) * 31 =
        // 403.
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
