/*
 * Static pass-throughs with no state. Most members forward composer operations to ComposeOps, and
 * the rest build the text of Room IN-list SQL with a StringBuilder and concatenation.
 */
package unnamed;

/** key-hash, string-group and end-group adapters; each member delegates to the shared adapter bodies.
 * Also: The StringBuilder start of Room's IN-list SQL under an obfuscated name: w (the database member only).
 */
public final class e95 {
    private e95() { }

    /**
     * Returns ComposeOps.endGroupsAndTrace's boolean for the two flags, unchanged.
     */
    public static boolean C(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static void z(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    /**
     * composer2 and node are forwarded together with the key and id, and the string comes from
     * ComposeOps.groupedString.
     */
    public static String o(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static ComposeValue e(Object composer) { return ComposeOps.rememberFocusRequester(composer); }

    /**
     * Returns a new mutable builder seeded with start. The appends that follow add no separators
     * of their own.
     */
    public static StringBuilder w(String start) {
        return new StringBuilder(start);
    }

    /** Kotlin's string template "prefix" + value. */
    public static String m(long value, String prefix) { return prefix + value; }

    /** Four appends in a row (Kotlin's StringBuilder building of the IN-list SQL). */
    public static void B(StringBuilder builder, String a, String b, String c, String d) { builder.append(a).append(b).append(c).append(d); }
}
