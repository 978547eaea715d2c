package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under this decompiled name (the members the entity classes call).
 * Also: Kotlin runtime helpers (kotlin.jvm.internal.Intrinsics).
 */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    /** Kotlin's listOf(vararg elements). */
    public static <T> java.util.List<T> asNonEmptyList(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static boolean z(Long first, Long second) {
        return Intrinsics.areEqual(first, second);
    }
}
