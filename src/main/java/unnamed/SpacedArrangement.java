/*
 * Builds the spaced arrangement through LayoutShims from the space and the mirroring flag, then
 * wraps it in a ComposeValue.
 */
package unnamed;

/** Arrangement.spacedBy(space) as foundation's SpacedAligned(space, rtlMirror, alignment) is built. */
public final class SpacedArrangement extends ComposeValue {
    public SpacedArrangement(float space, boolean rtlMirror, Object alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
