/*
 * Materializes a modifier against the given composer through ComposeOps.materialize, returning the
 * wrapped result.
 */
package unnamed;

/** materializeModifier; each member delegates to the shared adapter bodies. */
public final class ModifierMaterializer {
    private ModifierMaterializer() { }

    public static Modifier2 materialize(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
