/*
 * Two stateless forwards: b emits a spacer through LayoutOps, and m returns the flags ChangedBits
 * recomputes for a child call.
 */
package unnamed;

/** Spacer (b) and updateChangedFlags (m) under their R8 names. */
public final class yd6 {
    private yd6() { }

    public static void b(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }

    public static int m(int flags) { return ChangedBits.updateChangedFlags(flags); }
}
