/*
 * Single static entry to the shared box measure policy, passing the alignment and the
 * min-constraint flag through unchanged.
 */
package unnamed;

/** Box measure policy (c); each member delegates to the shared adapter bodies. */
public final class ja0 {
    private ja0() { }

    public static ComposeValue c(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
}
