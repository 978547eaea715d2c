package unnamed;

/** Row measure policy under a box name (boxPolicy); each member delegates to the shared adapter bodies. */
public final class BoxPolicies {
    private BoxPolicies() { }

    public static ComposeValue boxPolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
    public static ComposeValue measurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
}
