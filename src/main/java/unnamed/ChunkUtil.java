package unnamed;

import java.util.List;

/** Collection helpers of the Kotlin library under the name the code uses. */
public final class ChunkUtil {
    private ChunkUtil() {
    }

    /** kotlin.collections.firstOrNull(List). */
    public static Object firstOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
