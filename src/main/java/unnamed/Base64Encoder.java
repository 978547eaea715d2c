/*
 * Static forwarders to Kotlin's ArraysKt and SetsKt, giving Java callers Kotlin's read-only sets
 * and array search. asSet and toSet make the same call.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;

/** Kotlin's array helpers.
 * Also: Kotlin's array and collection helpers (kotlin.collections.ArraysKt / SetsKt).
 */
public final class Base64Encoder {
    private Base64Encoder() {}

    /**
     * The value comes first here, the reverse of the argument order of ArraysKt.contains.
     */
    public static boolean containsValue(int value, int[] values) {
        return ArraysKt.contains(values, value);
    }

    public static Set asSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }

    public static Set toSet(Object[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }

    /** kotlin.collections.setOf(vararg): a read-only set of the elements. */
    public static Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
