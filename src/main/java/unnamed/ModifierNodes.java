/*
 * Takes the same path as ModifierMaterializer: ComposeOps.materialize with the given composer and
 * modifier.
 */
package unnamed;

/** Composer.materializeModifier under this name. */
public final class ModifierNodes {
    private ModifierNodes() {
    }

    public static Modifier2 materialize(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
