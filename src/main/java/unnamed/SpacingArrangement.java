/*
 * Builds Arrangement.spacedBy through LayoutShims from space and rtlMirror and keeps the result as
 * a ComposeValue.
 */
package unnamed;

/** Arrangement.spacedBy(space) as foundation's SpacedAligned(space, rtlMirror, alignment) is built. */
public final class SpacingArrangement extends ComposeValue {
    public SpacingArrangement(float space, boolean rtlMirror, Object alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
