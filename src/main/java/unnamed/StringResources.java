/*
 * Looks up string resources by id for composable code through ComposeOps.string. load and y are
 * the same plain lookup. formatString and loadFormatted are the same formatted lookup, where args
 * fill the resource's placeholders.
 */
package unnamed;

/** Compose adapters under this name (stringResource, stringResource with format args); each delegates to {@link ComposeOps}. */
public final class StringResources {
    private StringResources() { }

    public static String load(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String y(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String formatString(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    public static String loadFormatted(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
}
