/*
 * Wraps the spacing arrangement LayoutShims.spacedBy builds in a ComposeValue, fixing its value at
 * construction.
 */
package unnamed;

/** Arrangement.spacedBy(space) as foundation's SpacedAligned(space, rtlMirror, alignment) is built. */
public final class ContentHolder extends ComposeValue {
    public ContentHolder(float space, boolean rtlMirror, Object alignment) { super(LayoutShims.spacedBy(space, rtlMirror)); }
}
