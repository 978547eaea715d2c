/*
 * a forwards the arrangement, alignment and composer to LayoutOps.columnPolicy and returns its
 * result.
 */
package unnamed;

/** Column measure policy (a); each member delegates to the shared adapter bodies. */
public final class dv0 {
    private dv0() { }

    public static ComposeValue a(Object arrangement, Object alignment, Object composer, int changed) { return LayoutOps.columnPolicy(arrangement, alignment, composer); }
}
