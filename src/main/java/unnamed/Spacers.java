/*
 * Both spacer and Spacer forward to the same LayoutOps.spacer, so either name emits the same
 * Spacer.
 */
package unnamed;

/** Spacer(modifier); each member delegates to the shared adapter bodies. */
public final class Spacers {
    private Spacers() { }

    public static void spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }
    public static void Spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }
}
