/*
 * One static forwarder: the alignment and the min-constraints flag go straight to
 * LayoutOps.boxPolicy.
 */
package unnamed;

/** Box measure policy; each member delegates to the shared adapter bodies. */
public final class BoxMeasures {
    private BoxMeasures() { }

    public static ComposeValue measurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
}
