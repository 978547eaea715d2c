/*
 * Static entry F that asks IconOps for the painter of a resource id within the given composer.
 */
package unnamed;

/** painterResource under this name. */
public final class va1 {
    private va1() { }

    public static ComposeValue F(int id, Object composer, int changed) { return IconOps.painterResource(id, composer); }
}
