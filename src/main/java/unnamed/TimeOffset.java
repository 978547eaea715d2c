/*
 * Wraps a long that holds two 32-bit ints, start in the high half and end in the low half, with
 * static checks for the unset and collapsed cases.
 */
package unnamed;

/** Compose text's TextRange under this name: start and end packed into one long (kind 20). */
public final class TimeOffset {
    public final long packedValue;
    /** A byte offset under the same class name: OffsetTimeline (Media3's StartOffsetExtractorOutput) shifts seek positions by it. */
    public long value;

    /** The unset range (TextRange's unspecified packing). */
    public static final long DEFAULT = 0x7FFFFFFF7FFFFFFFL;

    /**
     * DEFAULT has both halves equal, so isValid also returns true for it. Test isUnset first when
     * the two cases must be told apart.
     */
    public static boolean isUnset(long range) { return range == DEFAULT; }
    /** A collapsed range (TextRange.collapsed: start == end, a caret and no selection). */
    public static boolean isValid(long range) { return (int) (range >> 32) == (int) range; }

    public TimeOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
