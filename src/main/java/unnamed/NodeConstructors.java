/*
 * Exposes NodeApplier's node factory as one constant; the class is not instantiable.
 */
package unnamed;

/** ComposeUiNode.Constructor, the layout-node factory, under this name. */
public final class NodeConstructors {
    public static final ComposeValue layoutNode = NodeApplier.nodeFactory;

    private NodeConstructors() { }
}
