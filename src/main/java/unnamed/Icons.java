/*
 * The same static pass-through as IconComposables under a lower-case name; it forwards every
 * argument unchanged to IconOps.icon.
 */
package unnamed;

/** tv-material's Icon under this name (see {@link IconOps}). */
public final class Icons {
    private Icons() { }

    public static void icon(Object painter, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        IconOps.icon(painter, contentDescription, modifier, tint, composer, changed, mask);
    }
}
