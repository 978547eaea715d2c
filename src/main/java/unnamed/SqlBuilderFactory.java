/*
 * Small static helpers that build strings, fold hash values and wrap Compose calls for the rest of
 * the code. The string helpers either seed a StringBuilder that callers keep appending to, or
 * finish one by appending the last parts and calling toString, so one message is often started by
 * one helper and completed by another. The hash helpers all route to c, so one hash is a chain of
 * c calls, each result fed in as the next acc. The Compose helpers create focus holders stored in
 * the composer's slot, or load strings inside a group whose start is always matched by its end.
 */
package unnamed;

/** StringBuilder starts for Room's IN-list SQL and other string helpers under the name the code uses. */
public final class SqlBuilderFactory {
    /**
     * Private so the class is only used through its static methods.
     */
    private SqlBuilderFactory() {
    }

    /**
     * Returns a fresh builder seeded with start; the caller owns it and appends the rest, often
     * finishing with finish, t or appendAndBuild.
     */
    public static StringBuilder sql(String start) {
        return new StringBuilder(start);
    }

    /**
     * Same as sql: a new builder per call, so two callers never share one.
     */
    public static StringBuilder startSql(String start) {
        return new StringBuilder(start);
    }

    /** One data-class hashCode step: (acc + Integer.hashCode(value)) * multiplier. */
    public static int c(int value, int acc, int multiplier) {
        // Integer.hashCode(value) is the value itself, so c(5, 2, 31) gives (2 + 5) * 31 = 217;
        // int arithmetic wraps on overflow without an error.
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

    /** Appends the number and the closing character, then builds: ("[x ", 3, ']') gives "[x 3]". */
    public static String appendAndBuild(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** Kotlin's string template start: the five parts appended in order. */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Plain Java concatenation, so a null part becomes the text "null" instead of throwing.
     */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix followed by the number, e.g. (404, "Unexpected HTTP ") gives "Unexpected HTTP 404". */
    public static String k(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, first number, middle, second number: ("at index ", " of ") gives "at index 3 of 5". */
    public static String buildMessage(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    /** {@link #c} under the name Version2 uses. */
    public static int hashMix(int value, int acc, int multiplier) {
        return c(value, acc, multiplier);
    }

    /** The last step of a data-class toString: the value, then the closing text. */
    public static String finish(StringBuilder sb, String value, String end) {
        // A null value is appended as "null"; the builder passed in keeps the appended text after
        // the call.
        return sb.append(value).append(end).toString();
    }

    /** The outlined tail of a string template: append two parts and build. */
    public static String t(StringBuilder builder, String part, String end) {
        // Same steps as finish under other parameter names; both leave the appended text in the
        // builder.
        return builder.append(part).append(end).toString();
    }

    /** {@link #c} under the name QuestionInfo uses. */
    public static int hashStep(int value, int acc, int multiplier) {
        return c(value, acc, multiplier);
    }

    /** {@link #appendAndBuild} under the name QuestionInfo uses. */
    /** appendAndBuild under the name KindWithArity's toString uses. */
    public static String appendWithSuffix(StringBuilder sb, int value, char end) {
        return appendAndBuild(sb, value, end);
    }

    /**
     * Identical to appendWithSuffix; both forward to appendAndBuild, so a change there changes all
     * three.
     */
    public static String finishWithInt(StringBuilder sb, int value, char end) {
        return appendAndBuild(sb, value, end);
    }

    /** Data-class toString around a long: prefix, value, suffix. */
    public static String wrap(long value, String prefix, String suffix) {
        // For example wrap(7, "Item(id=", ")") gives "Item(id=7)"; a negative long keeps its minus
        // sign.
        return prefix + value + suffix;
    }

    /** Data-class toString around an int: prefix, value, suffix. */
    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix followed by the number. */
    public static String appendNumber(int number, String prefix) { return prefix + number; }

    /** a, first, b, second, c appended in that order. */
    public static StringBuilder builderOfPair(String a, int first, String b, int second, String c) { return new StringBuilder(a).append(first).append(b).append(second).append(c); }

    /** prefix, first, middle, second: e.g. (1, 2, "S", " E") gives "S1 E2". */
    public static String formatPair(int first, int second, String prefix, String middle) { return prefix + first + middle + second; }

    /** Updater.set(SetCompositeKeyHash) of a layout node (outlined key-hash tail). */
    public static void setCompositeHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }

    /** Appends count comma-separated "?" placeholders. */
    public static void placeholders(int count, StringBuilder sb) {
        // Forwards to Room's StringUtil with the arguments swapped; count 3 appends "?,?,?", count
        // 0 appends nothing, and the count must match the values later bound to the statement.
        androidx.room.util.StringUtil.appendPlaceholders(sb, count);
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        // Returns nothing, so the caller keeps appending to sb, unlike appendAllToString, which
        // ends the message.
        sb.append(a).append(b).append(c).append(d);
    }

    /** Appends the four parts and returns the built text. */
    public static String appendAllToString(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    /** The body remember { FocusRequester() } remembers, stored in the slot (the programme dialog's first-focus target). */
    public static ItemState rememberItemState(UiComposer composer) {
        // A new FocusRequester is made each time this runs; updateRememberedValue puts the holder
        // in the composer's slot, so later compositions can read that same instance back.
        ItemState state = new ItemState(new androidx.compose.ui.focus.FocusRequester());
        composer.updateRememberedValue(state);
        return state;
    }

    public static String stringInGroup(Object composer, int key, int id, Object composer2, boolean node) { return ComposeOps.groupedString(composer, key, id, composer2, node); }

    public static void setKeyHash(int hash, Object composer, Object setter, Object composer2) { ComposeOps.setKeyHash(hash, composer, setter); }

    public static boolean finishNode(Object composer, boolean first, boolean second) { return ComposeOps.endGroupsAndTrace(composer, first, second); }

    /** remember { FocusRequester() } as the parental page's identity, stored in the slot. */
    public static PinIdentity newIdentity(Object composer) {
        // As with rememberItemState, the instance returned is the one just stored in the slot, so
        // the caller and later compositions share one FocusRequester.
        PinIdentity identity = new PinIdentity(new androidx.compose.ui.focus.FocusRequester());
        ComposeOps.wrap(composer).updateRememberedValue(identity);
        return identity;
    }

    /** A string resource loaded inside its own replace group. */
    public static String replaceGroupString(Object composer, int group, int id, Object loader, boolean node) {
        // The load runs between startReplaceGroup and endReplaceGroup, so whatever it records in
        // the composer sits in its own group keyed by group; each start here has exactly one end,
        // which keeps the composer's groups balanced.
        ComposeOps.wrap(composer).startReplaceGroup(group);
        String text = StringResources.load(id, loader);
        ComposeOps.wrap(composer).endReplaceGroup();
        return text;
    }

    /** stringResource(id) inside its own replace group (key): the next-up card's new-season label. */
    public static String stringResource(Object composer, int key, int id, Object stringComposer, boolean node) {
        ((Composer) composer).startReplaceGroup(key);
        // The string is loaded through stringComposer, while the group keyed by key is opened and
        // closed on composer, closing with endGroup(node) after the load.
        String text = ComposeOps.string(id, stringComposer);
        ((Composer) composer).endGroup(node);
        return text;
    }
}
