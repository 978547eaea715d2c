/*
 * A static pass-through: Icon forwards every argument unchanged to IconOps.icon, which resolves
 * the painter, modifier and composer.
 */
package unnamed;

/** tv-material's Icon under the settings screen's name (see {@link IconOps}). */
public final class IconComposables {
    private IconComposables() { }

    public static void Icon(Object painter, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        IconOps.icon(painter, contentDescription, modifier, tint, composer, changed, mask);
    }
}
