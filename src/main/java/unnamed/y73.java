package unnamed;

/** Kotlin stdlib helpers under this obfuscated name: Intrinsics.areEqual as z. */
public final class y73 {
    private y73() {
    }

    public static boolean z(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
