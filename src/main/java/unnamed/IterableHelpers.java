/*
 * Delegates to IterableFunctions.sizeOrDefault, so both names return the same value for the same
 * input.
 */
package unnamed;

/** Kotlin's collectionSizeOrDefault under ReleaseTagParser's name. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) { return IterableFunctions.sizeOrDefault(iterable, defaultSize); }
}
