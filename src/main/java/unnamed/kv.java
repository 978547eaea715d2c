/*
 * R0 builds a set from an array, so duplicates collapse and iteration keeps the order in which
 * elements first appear.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.SetsKt under its R8 name. */
public final class kv {
    private kv() {}

    /** setOf(vararg elements). */
    public static Set R0(Object[] elements) { return SetsKt.setOf(elements); }
}
