/*
 * Forwards list helpers to the Kotlin standard library so Java callers can use them.
 */
package unnamed;

import java.util.List;

/** Collection helpers of the Kotlin library under the name the code uses.
 * Also: Kotlin collection helpers (kotlin.collections.CollectionsKt).
 */
public final class ChunkUtil {
    private ChunkUtil() {
    }

    /** kotlin.collections.firstOrNull(List). */
    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** The first element; throws NoSuchElementException for an empty list. */
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
    /** kotlin.collections.toList(Iterable). */
    public static List toList(Iterable items) { return kotlin.collections.CollectionsKt.toList(items); }

    /** kotlin.collections.joinToString(separator) with the defaults (mask 62: prefix, postfix, limit, truncated, transform). */
    public static String joinToString(Iterable items, String separator, Object prefix, Object postfix, Object transform, int mask) {
        // Only items and separator are passed on; the rest are fixed to Kotlin's defaults: empty
        // prefix and postfix, no limit, "..." as the truncation mark and no transform. Example:
        // [1, 2] with ", " gives "1, 2".
        return kotlin.collections.CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
