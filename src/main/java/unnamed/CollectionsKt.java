/*
 * Static forwards to Kotlin's equality and list-building helpers, plus bridges to the
 * composition-local provider and the home screen's focus tracking.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Adapter: the decompiled code's name for Kotlin's standard-library helpers.
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static boolean safeEquals(Object first, Object second) {
        // Null-aware equality, the same as areEqual: two nulls are equal, and otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Kotlin's indices: the collection's index range. */
    public static IndexList indicesOf(java.util.Collection collection) {
        // The bounds run from 0 to size - 1: three elements give 0 and 2, and an empty collection
        // gives 0 and -1.
        return new IndexList(0, collection.size() - 1);
    }
    /**
     * Fill the builder this returns, then pass it to buildList once.
     */
    public static java.util.List newListBuilder() { return kotlin.collections.CollectionsKt.createListBuilder(); }

    /**
     * Returns the finished list; the standard library rejects changes to the builder after this.
     */
    public static java.util.List buildList(java.util.List builder) { return kotlin.collections.CollectionsKt.build(builder); }

    /** CompositionLocalProvider(provided, content) (see {@link ComposeOps#provide}). */
    public static void provideLocals(Object provided, Object content, Object composer, int changed) { ComposeOps.provide(provided, content, composer); }

    /** HomeScreen's trackFocus(focusRequesters, focusedKey, key) (see {@link HomeFocus#trackFocus}). */
    public static Modifier2 trackFocus(java.util.Map map, ValueHolder3 focused, String key) { return HomeFocus.trackFocus(map, focused, key); }
}
