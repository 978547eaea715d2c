package unnamed;

public abstract class ArgumentChecks {
    /**
     * Always throws; it never returns normally.
     */
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
