package unnamed;

/** The StringBuilder start of Room's IN-list SQL under an obfuscated name: w (the database member only). */
public final class e95 {
    private e95() {
    }

    public static StringBuilder w(String start) {
        return new StringBuilder(start);
    }
}
