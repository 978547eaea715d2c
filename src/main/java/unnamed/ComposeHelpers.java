package unnamed;

/** Compose adapters under this name (Updater.set, set composite key hash, outlined key-hash tail, stringResource, stringResource with format args, replace group around stringResource, end groups, then isTraceInProgress); each delegates to {@link ComposeOps}. */
public final class ComposeHelpers {
    private ComposeHelpers() { }

    public static void set(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void setValue(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void commitKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static void endUpdates(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static void updateKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String formattedStringResource(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    public static String stringResourceWithArgs(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    public static String groupedStringResource(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String stringInGroup(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static boolean endNodesAndIsTracing(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean closeNodes(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static Object rememberCoroutineScope(Object composer) { return ComposeOps.rememberScope(composer); }
    public static ComposeValue rememberFocusRequester(Object composer) { return ComposeOps.rememberFocusRequester(composer); }
    public static ComposeValue newFocusRequester(Object composer) { return ComposeOps.rememberFocusRequester(composer); }
    public static ComposeValue rememberFocusHandle(Object composer) { return ComposeOps.rememberFocusRequester(composer); }
}
