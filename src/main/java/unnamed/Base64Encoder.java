package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers. */
public final class Base64Encoder {
    private Base64Encoder() {}

    public static boolean containsValue(int value, int[] values) {
        return ArraysKt.contains(values, value);
    }
}
