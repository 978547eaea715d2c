/*
 * Static argument checks: fail always throws IllegalArgumentException with the given message, and
 * checkArgument passes the condition on to Media3's assertion helper.
 */
package unnamed;

public abstract class ArgumentChecks {
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Media3's Assertions.checkArgument. */
    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }
}
