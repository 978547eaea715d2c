/*
 * A static bridge to MapsKt.getValue. A key that is present with a null value returns null; only
 * an absent key throws.
 */
package unnamed;

/** Kotlin's map extensions (kotlin.collections.MapsKt) under this decompiled name. */
public final class MapPlusKt {
    private MapPlusKt() { }

    /** The value for key; throws NoSuchElementException when the map lacks it. */
    public static <K, V> V getValue(java.util.Map<K, ? extends V> map, K key) { return kotlin.collections.MapsKt.getValue(map, key); }
}
