/*
 * Self-rescheduling Runnable that copies the player's current position into
 * controller.positionHolder every INTERVAL_MS. It reposts itself through controller.handler. The
 * loop ends the first time it runs while isVodActive is false.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Publishes the VOD position once a second while a VOD session is active; PlaybackController posts
 * it on its main handler and removes it when the session ends.
 */
public final class ProgressTicker implements Runnable {
    public static final long INTERVAL_MS = 1000L;

    public final PlaybackController controller;

    /**
     * The kind argument is accepted and ignored.
     */
    public ProgressTicker(PlaybackController controller, byte kind) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Returning without reposting is what stops the loop, so clearing isVodActive alone ends
        // the ticking after at most one more run.
        if (!controller.isVodActive) {
            return;
        }
        ExoPlayer player = controller.player;
        // With no player the position is left unchanged, but the tick still reposts itself.
        if (player != null) {
            controller.positionHolder.setValue(player.getCurrentPosition());
        }
        // Each run posts exactly one successor; posting this Runnable a second time would start a
        // second chain and double the update rate.
        controller.handler.postDelayed(this, INTERVAL_MS);
    }
}
