/*
 * Listener adapter: each Media3 callback override wraps its arguments in this code's own types and
 * calls the matching renamed method. The renamed methods default to doing nothing, so events an
 * implementer does not override are dropped.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

/**
 * Media3's Player.Listener under the names the player code overrides; each Media3 callback is
 * passed on to its renamed method.
 */
public interface xo5 extends Player.Listener {
    /**
     * These overloads share names with Media3 callbacks but take other parameter types, so
     * overriding the Media3 signature instead skips the wrapping.
     */
    default void onPlayerError(PlayerError error) {}

    default void onFirstFrame() {}

    default void onPlayingChanged(boolean isPlaying) {}

    default void onPlaybackState(int state) {}

    default void onTracksChanged(y08 tracks) {}

    default void onEvents(zo5 player, wo5 events) {}

    @Override
    default void onPlayerError(PlaybackException error) {
        onPlayerError(new PlayerError(error));
    }

    @Override
    default void onRenderedFirstFrame() {
        onFirstFrame();
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        onPlayingChanged(isPlaying);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        onPlaybackState(playbackState);
    }

    @Override
    default void onTracksChanged(androidx.media3.common.Tracks tracks) {
        onTracksChanged(new y08(tracks));
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
        // A new zo5 and wo5 are built on every call, so their identity differs from one event to
        // the next.
        onEvents(new zo5(player), new wo5(events));
    }
}
