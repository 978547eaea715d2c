/*
 * Wraps the Player a listener receives; D and F read its playback state and playing flag live on
 * each call, and nothing is cached.
 */
package unnamed;

import androidx.media3.common.Player;

/** Media3's Player as Player.Listener.onEvents passes it (R8 names: D = playback state, F = is playing). */
public final class zo5 {
    public final Player player;

    public zo5(Player player) {
        this.player = player;
    }

    public int D() {
        return player.getPlaybackState();
    }

    public boolean F() {
        return player.isPlaying();
    }
}
