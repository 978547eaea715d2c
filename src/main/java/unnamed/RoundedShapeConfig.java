/*
 * Wraps a spaced arrangement from LayoutShims.spacedBy, which receives only space and rtlMirror,
 * never the alignment.
 */
package unnamed;

/** Arrangement.spacedBy(space) (foundation's SpacedAligned(space, rtlMirror, alignment)) under the programme dialog's name. */
public class RoundedShapeConfig extends ComposeValue {
    public RoundedShapeConfig(float space, boolean rtlMirror, Object alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
