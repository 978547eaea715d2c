package unnamed;

/** StringBuilder starts for Room's IN-list SQL (the database members only). */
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
}
