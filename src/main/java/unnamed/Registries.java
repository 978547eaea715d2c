/*
 * Holds one shared Registry, empty when created; every user gets the same mutable instance.
 */
package unnamed;

/** An empty int-keyed map (androidx.collection's emptyIntObjectMap) under this name. */
public final class Registries {
    private Registries() {
    }

    public static final Registry EMPTY = new Registry();
}
