package unnamed;

/** {@link HashUtils#combine} under the name SchemeInitData uses. */
public final class HashCombiner {
    private HashCombiner() {}

    public static int combine(int hash, int multiplier, String value) {
        return HashUtils.combine(hash, multiplier, value);
    }
}
