/*
 * Holds the shared ComposeNodeFactory singleton in c, and the class cannot be instantiated.
 */
package unnamed;

/** ComposeUiNode.Companion under this name (the inlined layouts only touch it: getClass()). */
public final class gy0 {
    public static final ComposeNodeFactory c = ComposeNodeFactory.INSTANCE;

    private gy0() { }
}
