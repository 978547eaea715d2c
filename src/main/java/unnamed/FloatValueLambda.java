package unnamed;

/** Reads the first index, last index or viewport extent from the owner's layout info, chosen by kind. */
public final class FloatValueLambda implements uf2 {
    /**
     * 0 reads the first index, 1 the last index, any other value the viewport extent.
     */
    public final byte kind;
    public final LazyListOwner owner;

    public FloatValueLambda(LazyListOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object d() {
        byte kind = this.kind;
        LazyListOwner owner = this.owner;
        switch (kind) {
            case 0:
                return owner.layoutInfo.getFirstIndex();
            case 1:
                return owner.layoutInfo.getLastIndex();
            default:
                // Extent is end minus start, e.g. start 0 and end 1080 give 1080.0.
                return (float) (owner.layoutInfo.getViewportEnd() - owner.layoutInfo.getViewportStart());
        }
    }
}
