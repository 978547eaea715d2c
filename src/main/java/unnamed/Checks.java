/*
 * Forwards an argument check to Media3, which throws IllegalArgumentException when the expression
 * is false, and null-safe equality to the Kotlin runtime.
 */
package unnamed;

/** Argument checks (Media3's Assertions). */
public final class Checks {
    private Checks() {}

    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    /** Null-safe equality (kotlin's Intrinsics.areEqual). */
    public static boolean safeEquals(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
