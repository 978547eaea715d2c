/*
 * Every method passes its arguments to ComposeOps unchanged, so behaviour and casts of the untyped
 * setter and composer live there. Updaters offers the same calls under other names.
 */
package unnamed;

/** Compose adapters under this name (Updater.set, outlined key-hash tail, stringResource); each delegates to {@link ComposeOps}. */
public final class UiHelpers {
    private UiHelpers() { }

    public static void set(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void finishKey(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringResource(int id, Object composer) { return ComposeOps.string(id, composer); }
}
