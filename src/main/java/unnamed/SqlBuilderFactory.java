package unnamed;

/** StringBuilder starts for Room's IN-list SQL and other string helpers under the name the code uses. */
public final class SqlBuilderFactory {
    private SqlBuilderFactory() {
    }

    public static StringBuilder sql(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startSql(String start) {
        return new StringBuilder(start);
    }

    /** One data-class hashCode step: (acc + Integer.hashCode(value)) * multiplier. */
    public static int c(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** The same step under the name LiveOutcome calls. */
    public static int mixHash(int value, int acc, int multiplier) {
        return c(value, acc, multiplier);
    }

    /** prefix followed by the number, e.g. ("#", 12) gives "#12". */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }
}
