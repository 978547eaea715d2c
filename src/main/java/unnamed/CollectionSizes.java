/*
 * Gives a capacity hint for building a list from an Iterable.
 */
package unnamed;

/** Kotlin's collectionSizeOrDefault. */
public final class CollectionSizes {
    private CollectionSizes() { }

    /**
     * Returns the size when items is a Collection, and fallback otherwise.
     */
    public static int sizeOrDefault(Iterable items, int fallback) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback); }
}
