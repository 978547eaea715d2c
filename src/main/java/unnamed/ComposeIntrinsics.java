package unnamed;

/** Compose adapters under this name (set composite key hash, replace group around stringResource, end groups, then isTraceInProgress); each delegates to {@link ComposeOps}. */
public final class ComposeIntrinsics {
    private ComposeIntrinsics() { }

    public static void applyKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void setCompositeHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void setHashCode(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void updateHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static void updateKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }
    public static String branchString(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String groupedString(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String resolveString(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String resolveText(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String stringInGroup(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String stringResourceInGroup(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static String stringResourceOr(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }
    public static boolean endComposeGroup(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean endGroups(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean endNodeAndCheckTrace(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean endNodes(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean endNodesAndTrace(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean endRestartGroup(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    public static boolean isRestartCandidate(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }
    /** Header's remember { FocusRequester() }: remembered as a CoroutineScopeRef. */
    public static CoroutineScopeRef rememberScope(Object composer) { return CoroutineScopeRef.remember(composer); }
    public static ComposeValue newFocusRequester(Object composer) { return ComposeOps.rememberFocusRequester(composer); }
    /** remember { FocusRequester() } as the dialogs type it (FocusScope). */
    public static FocusScope createState(Object composer) { return FocusScope.remember(composer); }
    public static ComposeValue rememberHolder(Object composer) { return ComposeOps.rememberFocusRequester(composer); }

    /** A value class's toString: prefix, value, suffix. */
    public static String describe(int value, String prefix, String suffix) { return prefix + value + suffix; }

    /** Two data-class toString steps: label, value, label, value. */
    public static StringBuilder appendFields(StringBuilder sb, String label1, String value1, String label2, String value2) { return sb.append(label1).append(value1).append(label2).append(value2); }
}
