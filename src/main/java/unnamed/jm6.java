/*
 * Static entry that attaches a test tag to a modifier through ModifierOps and returns the wrapped
 * result.
 */
package unnamed;

/** Modifier.testTag (N); each member delegates to the shared adapter bodies. */
public final class jm6 {
    private jm6() { }

    public static Modifier2 N(Object m, String tag) { return ModifierOps.testTag(m, tag); }
}
