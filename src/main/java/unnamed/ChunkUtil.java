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
}
