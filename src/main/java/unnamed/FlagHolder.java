package unnamed;

/**
 * Immutable holder for a single boolean.
 */
public final class FlagHolder {
    public final boolean flag;
    /** Mutable flag for callers that set it while running (M3uParser's header and HLS state). */
    public boolean value;

    public FlagHolder() {
        this(false);
    }

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
