package unnamed;

/** Kotlin collection helpers under this name: toSet = kotlin.collections.toSet. */
public final class CollectionUtils {
    private CollectionUtils() { }

    public static <T> java.util.Set<T> toSet(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toSet(items); }
}
