/*
 * Exposes NodeApplier's node factory again as a static constant; the private constructor prevents
 * instances.
 */
package unnamed;

/** ComposeUiNode.Constructor, the layout-node factory, under this name. */
public final class LayoutNodes {
    public static final ComposeValue constructor = NodeApplier.nodeFactory;

    private LayoutNodes() { }
}
