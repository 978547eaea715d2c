/*
 * A raw-typed version of the same lookup, with the same exception for an absent key.
 */
package unnamed;

import java.util.Map;

/** Kotlin's Map.getValue (throws when the key is missing). */
public final class MapUtil {
    private MapUtil() { }

    public static Object getValue(Map map, Object key) { return kotlin.collections.MapsKt.getValue(map, key); }
}
