/*
 * Static entry points that forward to ComposeOps. setCompositeKeyHash also supplies the UI node's
 * key-hash setter, and updateNode runs only the key-hash tail.
 */
package unnamed;

/** Updater.set and the key-hash update; each member delegates to the shared adapter bodies. */
public final class NodeUpdater {
    private NodeUpdater() { }

    public static void set(Object setter, Object composer, Object value) { ComposeOps.set(setter, composer, value); }
    /**
     * ComposeOps.setKeyHash takes the hash before the composer, which is the reverse of this
     * method's order.
     */
    public static void setCompositeKeyHash(Object composer, int hash) { ComposeOps.setKeyHash(hash, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash()); }
    public static void updateNode(Object composer) { ComposeOps.afterKeyHash(composer); }
}
