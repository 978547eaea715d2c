/*
 * Thin wrappers over Media3's Util binary searches on a sorted long array.
 */
package unnamed;

/** Media3's binary searches over sorted timestamps; both return -1 when no sample qualifies. */
public final class BinarySearchUtil {
    private BinarySearchUtil() {}

    /** Greatest index whose value is at or before the target. */
    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        // inclusive is fixed at true, so an equal element counts. With stayInBounds true, a target
        // below every element gives 0 instead of -1.
        return androidx.media3.common.util.Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    /** Smallest index whose value is at or after the target. */
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int index = androidx.media3.common.util.Util.binarySearchCeil(array, value, inclusive, false);
        // With stayInBounds false, Media3 returns the array length when no element qualifies, and
        // that becomes -1 here. For [10, 20] and a target of 25 the search gives 2, which is
        // returned as -1.
        return index == array.length ? -1 : index;
    }
}
