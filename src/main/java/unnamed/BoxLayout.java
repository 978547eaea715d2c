/*
 * Static forwarders to LayoutOps for a box measure policy and an empty Box; the changed flags are
 * accepted but never passed on.
 */
package unnamed;

/** Box measure policy and the content-less Box; each member delegates to the shared adapter bodies. */
public final class BoxLayout {
    private BoxLayout() { }

    public static ComposeValue boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
    public static void Box(Object modifier, Object composer, int changed) { LayoutOps.box(modifier, composer); }
}
