/*
 * Three static forwards to ComposeOps with the arguments unchanged; stringFor resolves a string
 * resource id through the given composer.
 */
package unnamed;

/** Compose adapters under this name (Updater.set, outlined key-hash tail, stringResource); each delegates to {@link ComposeOps}. */
public final class NodeUpdates {
    private NodeUpdates() { }

    public static void update(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    public static void applyKeyHash(Object composer) { ComposeOps.afterKeyHash(composer); }
    public static String stringFor(int id, Object composer) { return ComposeOps.string(id, composer); }
}
