/*
 * Static forwards to Media3's Util. They fix the inclusive flag of the floor search and swap the
 * argument order of the duration conversion.
 */
package unnamed;

/** Media3's Util calls in the shapes the library copies use. */
public final class Util {
    private Util() {}

    /** Last index whose value is at or before the target; -1 when none, unless stayInBounds. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        // inclusive is true, so an equal element counts: in {10, 20, 30}, 20 gives 1, 25 gives 1,
        // and 5 gives -1, or 0 with stayInBounds.
        return androidx.media3.common.util.Util.binarySearchFloor(array, value, true, stayInBounds);
    }

    /** The same search under its other name. */
    public static int f(long[] array, long value, boolean stayInBounds) {
        return binarySearchFloor(array, value, stayInBounds);
    }

    public static long constrainValue(long value, long min, long max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }

    public static final byte[] EMPTY_BYTE_ARRAY = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY;

    public static int constrainValue(int value, int min, int max) {
        return androidx.media3.common.util.Util.constrainValue(value, min, max);
    }

    public static boolean isEncodingLinearPcm(int encoding) {
        return androidx.media3.common.util.Util.isEncodingLinearPcm(encoding);
    }

    /**
     * Media3 takes the frame count first: 48000 frames at 48000 Hz give 1000000 µs.
     */
    public static long framesToDurationUs(int sampleRate, long frameCount) {
        return androidx.media3.common.util.Util.sampleCountToDurationUs(frameCount, sampleRate);
    }
}
