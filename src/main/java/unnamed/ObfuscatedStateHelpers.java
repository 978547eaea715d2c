package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under this decompiled name (the members the entity classes call). */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
