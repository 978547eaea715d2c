/*
 * Creates Media3's builder for the context and player at construction and exposes it for setup;
 * each build() makes a new MediaSession wrapped in a TrackMonitor.
 */
package unnamed;

import android.content.Context;
import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

/** Media3's MediaSession.Builder for a player. */
public final class TrackMonitorBuilder {
    public final MediaSession.Builder builder;

    public TrackMonitorBuilder(Context context, Player player) {
        this.builder = new MediaSession.Builder(context, player);
    }

    public TrackMonitor build() {
        return new TrackMonitor(builder.build());
    }
}
