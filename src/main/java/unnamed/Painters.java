/*
 * Loads a drawable resource as a painter through IconOps, passing on only the id and composer.
 */
package unnamed;

/** painterResource under this name. */
public final class Painters {
    private Painters() { }

    public static ComposeValue painterResource(int id, Object composer, int changed) { return IconOps.painterResource(id, composer); }
}
