/*
 * Holds the Tracks value a player listener hands over, unchanged, in one public final field.
 */
package unnamed;

/** Media3's Tracks as a Player.Listener receives them. */
public final class y08 {
    public final androidx.media3.common.Tracks tracks;

    public y08(androidx.media3.common.Tracks tracks) {
        this.tracks = tracks;
    }
}
