/*
 * Static holder with no instances: h0 is set once from NodeApplier.nodeFactory when the class
 * loads.
 */
package unnamed;

/** ComposeUiNode.Constructor, the layout-node factory, under this name. */
public final class ap3 {
    public static final ComposeValue h0 = NodeApplier.nodeFactory;

    private ap3() { }
}
