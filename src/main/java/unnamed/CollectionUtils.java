/*
 * Static forwards to Kotlin's collection extensions for size hints, set and list copies,
 * membership and concatenation.
 */
package unnamed;

/** Kotlin's collection extensions (kotlin.collections.CollectionsKt) under this decompiled name. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A List is always a Collection, so this returns items.size().
     */
    public static int sizeOrDefault(java.util.List<?> items, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize); }

    public static <T> java.util.Set<T> toSet(Iterable<? extends T> items) {
        // Keeps the first occurrence of each element in iteration order, so [b, a, b] gives {b,
        // a}.
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        // Compares with equals, so an equal element counts even when it is a different instance.
        return kotlin.collections.CollectionsKt.contains(items, element);
    }

    /** Kotlin's Iterable.toList(). */
    public static <T> java.util.List<T> toList(Iterable<? extends T> items) {
        // Works for an Iterable that is not a Collection too, by iterating it once.
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** Collection.plus(Iterable) as a new list. */
    public static <T> java.util.ArrayList<T> plus(java.util.Collection<? extends T> first, Iterable<? extends T> second) { return new java.util.ArrayList<T>(kotlin.collections.CollectionsKt.plus(first, second)); }
}
