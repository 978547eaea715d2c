package unnamed;

/** Kotlin's null-safe equality (Intrinsics.areEqual) under the name data classes call. */
public final class AppCommon {
    private AppCommon() {
    }

    public static boolean safeEquals(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
