/*
 * Two forwarders to LayoutOps that differ in what they build: boxPolicy returns a column policy
 * from arrangement and alignment, and measurePolicy returns a box policy; both drop changed.
 */
package unnamed;

/** Column (boxPolicy) and box measure policies; each member delegates to the shared adapter bodies. */
public final class BoxPolicies {
    private BoxPolicies() { }

    /** Column's measure policy (vertical arrangement, horizontal alignment): SettingsComposables' dialog columns. */
    public static ComposeValue boxPolicy(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
    public static ComposeValue measurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
}
