/*
 * Holds the session built by TrackMonitorBuilder; stop() calls release, and the field still refers
 * to the released session afterwards.
 */
package unnamed;

import androidx.media3.session.MediaSession;

/** Media3's MediaSession of the foreground player; {@link #stop()} releases it. */
public final class TrackMonitor {
    public final MediaSession session;

    public TrackMonitor(MediaSession session) {
        this.session = session;
    }

    public void stop() {
        session.release();
    }
}
