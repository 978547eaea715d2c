package unnamed;

/** Kotlin data-class hash steps. */
public final class HashCombiner {
    private HashCombiner() {}

    /** (hash + the long's hash) * multiplier. */
    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
