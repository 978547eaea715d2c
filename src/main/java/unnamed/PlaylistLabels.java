/*
 * Joins name and info with " · ", using info's toString, or returns name alone when info is null.
 */
package unnamed;

/** The playlists row's summary: the active playlist's name, with its source kind when known. */
public final class PlaylistLabels {
    private PlaylistLabels() { }

    public static String label(Object info, Object composer, String name) {
        return info == null ? name : name + " \u00b7 " + info;
    }
}
