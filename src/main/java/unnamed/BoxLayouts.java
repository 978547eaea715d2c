/*
 * The same two forwarders as BoxLayout, with a lower-case box name; both go straight to LayoutOps
 * and drop changed.
 */
package unnamed;

/** Box measure policy and the content-less Box; each member delegates to the shared adapter bodies. */
public final class BoxLayouts {
    private BoxLayouts() { }

    public static ComposeValue boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
    public static void box(Object modifier, Object composer, int changed) { LayoutOps.box(modifier, composer); }
}
