/*
 * Turns player events for one PlaybackController into updates of its shared playbackState and into
 * zap timing log lines measured from loadStartTime on the elapsed-realtime clock. Every state
 * write is a compare-and-set loop rebuilt from the latest PlaybackState, so a change landing
 * between read and write is retried rather than overwritten. The flags isLoadRequested,
 * hasRebufferEvent and hasErrorEvent keep each timing report to at most once while set; errors
 * with one code restart the player, others become a mapped PlaybackError.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerEventListener implements xo5 {

    public final PlaybackController controller;

    public PlayerEventListener(PlaybackController playbackController) {
        this.controller = playbackController;
    }

    @Override
    public void onPlayerError(PlayerError error) {
        // This code resets and restarts the player and publishes no error to the state; with no
        // player the event is dropped.
        if (error.errorCode == 1002) {
            ExoPlayer exoPlayer = this.controller.player;
            if (exoPlayer != null) {
                PlayerImpl playerImpl = (PlayerImpl) exoPlayer;
                playerImpl.resetPosition();
                playerImpl.restart();
                return;
            }
            return;
        }
        ConnectivityManager cm = this.controller.context.getSystemService(ConnectivityManager.class);
        // Without a ConnectivityManager the device counts as online; with one, only active-network
        // capabilities that exist and include capability 16 count as online.
        boolean isOnline = true;
        if (cm != null) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            isOnline = caps != null ? caps.hasCapability(16) : false;
        }
        PlaybackError cause = ErrorMapper.map(error, isOnline);
        String message = HashUtils.concat("playback error cause=", cause.getCause());
        if (Log.isLoggable("BribevikPerf", 4)) {
            Log.println(4, "BribevikPerf", message);
        }
        TaggedDispatcher logger = LogHolder.logger;
        String type = error.getErrorType();
        SyncKeyHolder idGen = SyncKeyFactory.keyHolder;
        String msg = error.getMessage();
        // A null message becomes empty text so SyncKeyFactory.derive never receives null.
        if (msg == null) {
            msg = "";
        }
        String syncKey = SyncKeyFactory.derive(msg, this.controller.sessionRepository);
        logger.getClass();
        TaggedDispatcher.fanOutPrimary(new Object[]{type, syncKey});
        MutableState playerState = this.controller.playbackState;
        Object oldValue;
        Object newValue;
        // Retries with the latest value until compareAndSet wins; the new state carries cause as
        // its error argument.
        do {
            oldValue = playerState.getValue();
            PlaybackState it = (PlaybackState) oldValue;
            newValue = PlaybackState.copy(it, false, false, cause, false, 8);
        } while (!playerState.compareAndSet(oldValue, newValue));
    }

    @Override
    public void onFirstFrame() {
        // Clearing isLoadRequested makes later frames return early, and also stops onPlaybackState
        // logging ready_ms for this load if ready arrives after the first frame.
        if (!this.controller.isLoadRequested) return;
        PlaybackController playbackController = this.controller;
        playbackController.isLoadRequested = false;
        int sessionId = playbackController.sessionCounter;
        if (Build.VERSION.SDK_INT >= 29) {
            ZapMetrics.record(sessionId);
        }
        // e.g. loadStartTime 10000 and a clock of 10350 give first_frame_ms 350.
        long elapsed = SystemClock.elapsedRealtime() - this.controller.loadStartTime;
        String line = e95.m(elapsed, "zap first_frame_ms=");
        ZapLog.firstFrame(sessionId, elapsed);
        if (Log.isLoggable("BribevikPerf", 4)) {
            Log.println(4, "BribevikPerf", line);
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // hasRebufferEvent, set here and never cleared by this listener, keeps playing_ms to one
        // line; a loadStartTime of 0 or below skips it.
        if (isPlaying && !this.controller.hasRebufferEvent) {
            PlaybackController playbackController = this.controller;
            if (playbackController.loadStartTime > 0) {
                playbackController.hasRebufferEvent = true;
                long elapsed = SystemClock.elapsedRealtime() - this.controller.loadStartTime;
                String line = e95.m(elapsed, "zap playing_ms=");
                if (Log.isLoggable("BribevikPerf", 4)) {
                    Log.println(4, "BribevikPerf", line);
                }
            }
        }

        MutableState playerState = this.controller.playbackState;
        Object oldValue;
        Object newValue;
        do {
            oldValue = playerState.getValue();
            PlaybackState it = (PlaybackState) oldValue;
            boolean isErrorStateFinal = !isPlaying;
            PlaybackError currentError = it.error;
            // A stored error survives only while not playing; switching to playing clears it to
            // null.
            PlaybackError internalError = isErrorStateFinal ? currentError : null;
            newValue = PlaybackState.copy(it, false, isPlaying, internalError, false, 9);
        } while (!playerState.compareAndSet(oldValue, newValue));
    }

    @Override
    public void onPlaybackState(int state) {
        // Logs ready_ms once per set of hasErrorEvent, which this listener sets but never clears.
        if (state == 3 && this.controller.isLoadRequested && !this.controller.hasErrorEvent) {
            PlaybackController playbackController = this.controller;
            playbackController.hasErrorEvent = true;
            long elapsed = SystemClock.elapsedRealtime() - this.controller.loadStartTime;
            String line = e95.m(elapsed, "zap ready_ms=");
            ZapLog.ready(this.controller.sessionCounter, elapsed);
            if (Log.isLoggable("BribevikPerf", 4)) {
                Log.println(4, "BribevikPerf", line);
            }
        }

        MutableState playerState = this.controller.playbackState;
        Object oldValue;
        Object newValue;
        do {
            oldValue = playerState.getValue();
            PlaybackState it = (PlaybackState) oldValue;
            // Every state change writes a null error, plus flags for whether state is 2 and
            // whether it is 4.
            newValue = PlaybackState.copy(it, state == 2, false, null, state == 4, 6);
        } while (!playerState.compareAndSet(oldValue, newValue));
    }

    @Override
    public void onTracksChanged(y08 tracksInfo) {
        this.controller.updateAudioLanguage();
    }

    @Override
    public void onEvents(zo5 player, wo5 events) {
        long now = SystemClock.elapsedRealtime();
        long loadStart = this.controller.loadStartTime;
        long dt = now - loadStart;
        // Tracing needs the perf tag loggable, a recorded load start and at most 15000 ms since
        // it; e.g. dt 16000 returns here.
        if (!Log.isLoggable("BribevikPerf", 4) || this.controller.loadStartTime == 0 || dt > 15000) return;

        int size = events.events.list.size();
        String names = eu0.n1(CoroutineUtils.range(0, size), ",", null, null, new ZapEventName(events), 30);
        int state = player.D();
        boolean playing = player.F();
        String line = vj.h(dt, "zap event t=", "ms events=[", names)
                .append("] state=").append(state)
                .append(" playing=").append(playing).toString();
        if (Log.isLoggable("BribevikPerf", 4)) {
            Log.println(4, "BribevikPerf", line);
        }
    }
}
