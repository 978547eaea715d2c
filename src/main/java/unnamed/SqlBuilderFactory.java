package unnamed;

/** String building helpers under the name the code uses. */
public final class SqlBuilderFactory {
    private SqlBuilderFactory() {
    }

    /** prefix followed by the number, e.g. ("#", 12) gives "#12". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }
}
