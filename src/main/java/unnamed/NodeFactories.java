/*
 * Exposes NodeApplier's node factory under three constant names, all the same object, so callers
 * using any of the names share one factory.
 */
package unnamed;

/** ComposeUiNode.Constructor, the layout-node factory, under this name. */
public final class NodeFactories {
    public static final ComposeValue CONSTRUCTOR = NodeApplier.nodeFactory;
    public static final ComposeValue LAYOUT_NODE = NodeApplier.nodeFactory;

    private NodeFactories() { }
    public static final ComposeValue layoutNode = NodeApplier.nodeFactory;
}
