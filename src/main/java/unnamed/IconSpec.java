/*
 * The spacing value comes from LayoutShims.spacedBy and is stored through ComposeValue's
 * constructor.
 */
package unnamed;

/** Arrangement.spacedBy(space) under this name (the sports card's row and column). */
public final class IconSpec extends ComposeValue {
    public IconSpec(float space, boolean rtlMirror, IconTint alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
