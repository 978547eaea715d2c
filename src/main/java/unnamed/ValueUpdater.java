/*
 * Static pass-throughs into ComposeOps that keep each argument in the order received. They let
 * Java UI code apply node updates and read plain, formatted and plural string resources through
 * the composer it passes in.
 */
package unnamed;

/** Compose adapters under this name (Updater.set, outlined key-hash tail, stringResource, stringResource with format args, pluralStringResource); each delegates to {@link ComposeOps}. */
public final class ValueUpdater {
    private ValueUpdater() { }

    public static void setUpdate(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void endUpdate(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
    public static String formatStringResource(int id, Object[] args, Object composer) { return ComposeOps.string(id, args, composer); }
    public static String pluralStringResource(int id, int count, Object[] args, Object composer) { return ComposeOps.plural(id, count, args, composer); }
}
