package unnamed;

/** Compose text's TextRange under this name: start and end packed into one long (kind 20). */
public final class TimeOffset {
    public final long packedValue;

    public TimeOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
