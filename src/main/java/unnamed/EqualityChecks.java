/*
 * Forwards to Kotlin's null-safe areEqual: two nulls are equal, otherwise first.equals(second)
 * decides.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics.areEqual under another decompiled name. */
public final class EqualityChecks {
    private EqualityChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
