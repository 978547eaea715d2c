/*
 * Holds one instance, made by the private constructor, under four constant names; all four fields
 * point to that same object, so identity checks against any of them agree.
 */
package unnamed;

/** ComposeUiNode.Companion (the inlined layouts only touch it: getClass()). */
public final class ComposeNodeFactory {
    public static final ComposeNodeFactory INSTANCE = new ComposeNodeFactory();
    public static final ComposeNodeFactory COMPANION = INSTANCE;
    public static final ComposeNodeFactory Companion = INSTANCE;
    public static final ComposeNodeFactory NODE_FACTORY = INSTANCE;

    private ComposeNodeFactory() { }
}
