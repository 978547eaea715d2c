/*
 * Forwards to Kotlin's mapCapacity, so Java callers size hash maps the same way Kotlin's
 * collection builders do.
 */
package unnamed;

/** Kotlin's mapCapacity (a hash map's capacity for an expected size). */
public final class MapCapacity {
    private MapCapacity() { }

    public static int of(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
