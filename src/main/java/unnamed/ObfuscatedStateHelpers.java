package unnamed;

/** Small helpers of the Kotlin runtime under the name the code uses. */
public final class ObfuscatedStateHelpers {
    private ObfuscatedStateHelpers() {
    }

    /** Null-safe equals (kotlin.jvm.internal.Intrinsics.areEqual). */
    public static boolean safeEquals(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
