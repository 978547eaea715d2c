/*
 * Static entry a that forwards the arrangement, alignment and composer to LayoutOps.rowPolicy.
 */
package unnamed;

/** Row measure policy (a); each member delegates to the shared adapter bodies. */
public final class to6 {
    private to6() { }

    public static ComposeValue a(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.rowPolicy(arrangement, alignment, composer); }
}
