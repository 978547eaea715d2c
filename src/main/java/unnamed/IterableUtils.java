/*
 * sizeOrDefault returns the size when the argument is a Collection and defaultSize otherwise,
 * without iterating the elements.
 */
package unnamed;

/** Iterable helpers of kotlin.collections under the name the decompiled Java calls. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** collectionSizeOrDefault(iterable, default). */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize); }
}
