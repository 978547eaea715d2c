package unnamed;

/**
 * Immutable holder for a single boolean.
 */
public final class FlagHolder {
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
