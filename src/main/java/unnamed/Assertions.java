package unnamed;

/** Failure helpers of the library copies. */
public final class Assertions {
    private Assertions() {}

    /** An unreachable state was reached. */
    public static void fail() {
        throw new IllegalStateException();
    }

    /** An impossible checked exception: rethrown unchecked with the message. */
    public static void report(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }
}
