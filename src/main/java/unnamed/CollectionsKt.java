package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Adapter: the decompiled code's name for Kotlin's standard-library helpers.
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Kotlin's indices: the collection's index range. */
    public static IndexList indicesOf(java.util.Collection collection) {
        return new IndexList(0, collection.size() - 1);
    }
}
