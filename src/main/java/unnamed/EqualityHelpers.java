/*
 * One static forwarder, so Java code can compare possibly-null values without its own null check.
 */
package unnamed;

/** Kotlin's Intrinsics.areEqual (null-safe equals) under this decompiled name. */
public final class EqualityHelpers {
    private EqualityHelpers() { }

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
