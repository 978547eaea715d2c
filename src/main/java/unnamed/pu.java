/*
 * Wraps LayoutShims.spacedBy(space, rtlMirror) in a ComposeValue, so it can be passed where an
 * arrangement is expected.
 */
package unnamed;

/** Arrangement.spacedBy under its R8 name (see {@link SpacedArrangement}). */
public final class pu extends ComposeValue {
    public pu(float space, boolean rtlMirror, Object alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
