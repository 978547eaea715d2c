/*
 * Static entry S that asks ComposeOps for the materialized form of a modifier within the given
 * composer.
 */
package unnamed;

/** materializeModifier (S); each member delegates to the shared adapter bodies. */
public final class oc1 {
    private oc1() { }

    public static Modifier2 S(Object composer, Object modifier) { return ComposeOps.materialize(composer, modifier); }
}
