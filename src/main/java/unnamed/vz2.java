/*
 * Static entry a that draws a painter as an icon by passing every argument, including tint as a
 * packed colour long, to IconOps.icon.
 */
package unnamed;

/** tv-material's Icon under this name (see {@link IconOps}). */
public final class vz2 {
    private vz2() { }

    public static void a(Object painter, String contentDescription, Object modifier, long tint, Object composer, int changed, int mask) {
        IconOps.icon(painter, contentDescription, modifier, tint, composer, changed, mask);
    }
}
