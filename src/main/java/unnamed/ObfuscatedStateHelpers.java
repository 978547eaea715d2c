package unnamed;

/** Kotlin runtime helpers (kotlin.jvm.internal.Intrinsics). */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() {}

    /** Intrinsics.areEqual: null-safe equality. */
    public static boolean safeEquals(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
