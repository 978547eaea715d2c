/*
 * Forwards to Kotlin's ArraysKt.toSet, so duplicates collapse and an empty array gives an empty
 * set.
 */
package unnamed;

import java.util.Set;

/** Kotlin's Array.toSet (insertion order kept). */
public final class ArrayConversions {
    private ArrayConversions() { }

    public static Set toSet(Object[] items) { return kotlin.collections.ArraysKt.toSet(items); }
}
