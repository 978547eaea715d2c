/*
 * Static pass-throughs to ComposeOps, several under two names. setIntValue and updateKeyHash(int,
 * ...) both set the key hash, commitKeyHash and updateKeyHash(Object) both run the empty key-hash
 * tail, and stringResource and string share one lookup. The two updateKeyHash overloads differ
 * only in their parameter lists, so the argument count picks between them.
 */
package unnamed;

/** Compose adapters under this name (Updater.set, set composite key hash, outlined key-hash tail, stringResource, stringResource with format args, pluralStringResource, end groups, then isTraceInProgress); each delegates to {@link ComposeOps}. */
public final class ComposeUtils {
    private ComposeUtils() { }

    public static void set(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void setIntValue(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void updateKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void commitKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static void updateKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String string(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String formattedString(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    public static String pluralString(int id, int count, Object[] args, Object composer) { return ComposeOps.plural(id, count, args, composer); }
    /**
     * hasPendingTrace closes two groups before reporting whether tracing is active, so it changes
     * composer state rather than only asking a question.
     */
    public static boolean hasPendingTrace(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static ComposeValue newFocusHandle(Object composer) { return ComposeOps.rememberFocusRequester(composer); }

    /**
     * Joins the three strings in order; a null argument shows up as the text "null".
     */
    public static String concatStrings(String a, String b, String c) { return a + b + c; }
}
