/*
 * Passes only space and rtlMirror to LayoutShims.spacedBy; alignment never reaches the built
 * arrangement.
 */
package unnamed;

/** Arrangement.spacedBy(space), built as foundation's SpacedAligned(space, rtlMirror, alignment) is (see SpacedArrangement). */
public final class Scale extends ComposeValue {
    public Scale(float space, boolean rtlMirror, Object alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
