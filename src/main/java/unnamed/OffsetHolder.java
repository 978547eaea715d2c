package unnamed;

/**
 * Mutable holder for a single long offset.
 */
public final class OffsetHolder extends BaseHolder {
    public long offset;
    /** A selection handle's position (MiscHelpers) also keeps its bidi direction and selectable. */
    public Object direction;
    public long selectableId;

    public OffsetHolder() {
    }

    public OffsetHolder(Object direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }
}
