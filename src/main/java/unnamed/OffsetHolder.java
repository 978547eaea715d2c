package unnamed;

/**
 * Mutable holder for a single long offset.
 */
public final class OffsetHolder extends BaseHolder {
    public long offset;
}
