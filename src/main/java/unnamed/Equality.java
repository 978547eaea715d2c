/*
 * Null-safe equality for Java callers: areEqual takes any objects and safeEquals takes strings,
 * and both treat two nulls as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics.areEqual under this decompiled name. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean safeEquals(String first, String second) { return java.util.Objects.equals(first, second); }
}
