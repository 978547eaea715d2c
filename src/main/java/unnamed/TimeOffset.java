package unnamed;

/** Compose text's TextRange under this name: start and end packed into one long (kind 20). */
public final class TimeOffset {
    public final long packedValue;
    /** A byte offset under the same class name: OffsetTimeline (Media3's StartOffsetExtractorOutput) shifts seek positions by it. */
    public long value;

    public TimeOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
