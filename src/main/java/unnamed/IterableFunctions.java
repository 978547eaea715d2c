/*
 * A Collection gives its size, and any other Iterable gives the default. For example, a three-item
 * list gives 3.
 */
package unnamed;

/** Kotlin's collectionSizeOrDefault under MultiFunction's name. */
public final class IterableFunctions {
    private IterableFunctions() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
