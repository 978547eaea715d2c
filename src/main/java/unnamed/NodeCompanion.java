/*
 * Holds one constant, the shared ComposeNodeFactory instance; the private constructor blocks
 * instantiation.
 */
package unnamed;

/** ComposeUiNode.Companion under this name (the inlined layouts only touch it: getClass()). */
public final class NodeCompanion {
    public static final ComposeNodeFactory instance = ComposeNodeFactory.INSTANCE;

    private NodeCompanion() { }
}
