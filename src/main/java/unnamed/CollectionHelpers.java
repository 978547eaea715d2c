/*
 * Static forwards to Kotlin's collection helpers, plus two small bridges: CompositionLocalProvider
 * through ComposeOps, and a plain add on a collection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin collection helpers and CompositionLocalProvider under this name. */
public final class CollectionHelpers {
    private CollectionHelpers() { }

    /**
     * Null-aware equality: two nulls are equal, and otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /**
     * Pairs with build: fill the builder this returns, then hand it to build once to get the
     * finished list.
     */
    public static kotlin.collections.builders.ListBuilder newListBuilder() { return (kotlin.collections.builders.ListBuilder) kotlin.collections.CollectionsKt.createListBuilder(); }

    /**
     * Returns the list the builder produced; the standard library's builder rejects changes after
     * this, so add elements only before the call.
     */
    public static java.util.List build(java.util.List builder) { return kotlin.collections.CollectionsKt.build(builder); }

    /**
     * Never returns normally: the standard library throws the ArithmeticException Kotlin raises
     * when an Int index counter overflows.
     */
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }

    /** CompositionLocalProvider(provided, content) (see {@link ComposeOps#provide}). */
    public static void provideLocals(Object provided, Object content, Object composer, int changed) { ComposeOps.provide(provided, content, composer); }

    /** MutableCollection.add(element) (kotlin's plusAssign on a list). */
    public static boolean addElement(java.util.Collection collection, Object element) { return collection.add(element); }
}
