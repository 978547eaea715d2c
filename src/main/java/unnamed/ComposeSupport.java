/*
 * Static pass-throughs under one class. Most reach ComposeOps, backHandler and composableLambda
 * reach ComposableLambdas, and the last two build strings directly without touching composition.
 */
package unnamed;

/** collectAsState, materializeModifier and the key-hash/end-group helpers; each member delegates to the shared adapter bodies. */
public final class ComposeSupport {
    private ComposeSupport() { }

    public static ByteValue collectAsState(Object flow, Object composer, int changed) { return ComposeOps.collectAsState(flow, composer); }
    public static Modifier2 materialize(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static boolean endGroupsAndTrace(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static void backHandler(boolean enabled, Object onBack, Object composer, int changed, int mask) { ComposableLambdas.backHandler(enabled, onBack, composer, changed, mask); }
    public static ComposableLambda2 composableLambda(int key, Object block, Object composer) { return ComposableLambdas.rememberComposableLambda(key, block, composer); }

    /** remember { FocusRequester() }: a fresh requester stored in the current slot. */
    public static ComposeValue createRemembered(Object composer) { return ComposeOps.rememberFocusRequester(composer); }
    /**
     * Concatenates prefix and then the decimal code, so code 7 with prefix "A-" gives "A-7"; a
     * null prefix turns into the text "null".
     */
    public static String prefixedCode(int code, String prefix) { return prefix + code; }
    /**
     * The order is prefix, decimal value, suffix, so 12 with "(" and ")" gives "(12)".
     */
    public static String formatWithAffixes(long value, String prefix, String suffix) { return prefix + value + suffix; }
}
