/*
 * Builds an insertion-ordered LinkedHashMap with capacity for twice the pair count, so filling it
 * never resizes. A repeated key keeps its first position but takes the later value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** kotlin.collections.MapsKt as the copies call it. */
public final class df4 {
    private df4() { }

    /** mapOf(vararg pairs), in pair order. */
    public static Map<Object, Object> o0(vd5[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>(pairs.length * 2);
        for (vd5 pair : pairs) map.put(pair.o, pair.p);
        return map;
    }
}
