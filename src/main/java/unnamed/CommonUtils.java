/*
 * Static forwards for argument checks, null-aware equality and single-element lists.
 */
package unnamed;

/** Shared argument checks (Media3's Assertions). */
public final class CommonUtils {
    private CommonUtils() {}

    public static void checkArgument(boolean expression) {
        // Throws IllegalArgumentException when expression is false, and does nothing otherwise.
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals(second) decides.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** listOf(element). */
    public static <T> java.util.List<T> listOf(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
