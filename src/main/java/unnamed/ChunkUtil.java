package unnamed;

import java.util.List;

/** Kotlin collection helpers (kotlin.collections.CollectionsKt). */
public final class ChunkUtil {
    private ChunkUtil() {}

    /** The first element; throws NoSuchElementException for an empty list. */
    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
