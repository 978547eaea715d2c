/*
 * Finds a floor index in a LongArrayBuffer's backing array using Media3's binarySearchFloor.
 */
package unnamed;

/** Media3's binary search over a {@link LongArrayBuffer}. */
public final class SearchUtil {
    private SearchUtil() {}

    /** Index of the last entry at or before the value, 0 when all are later. */
    public static int floorIndex(LongArrayBuffer buffer, long value) {
        // inclusive true counts an equal entry as the floor; stayInBounds true turns the result -1
        // into 0.
        return androidx.media3.common.util.Util.binarySearchFloor(buffer.array, value, true, true);
    }
}
