package unnamed;

/** Compose text's TextRange under this name: start and end packed into one long (kind 20). */
public final class TimeOffset {
    public final long packedValue;
    /** A byte offset under the same class name: OffsetTimeline (Media3's StartOffsetExtractorOutput) shifts seek positions by it. */
    public long value;

    /** The unset range (TextRange's unspecified packing). */
    public static final long DEFAULT = 0x7FFFFFFF7FFFFFFFL;

    public static boolean isUnset(long range) { return range == DEFAULT; }

    public TimeOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
