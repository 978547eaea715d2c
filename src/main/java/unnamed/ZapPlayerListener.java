/*
 * Player error listener: on every error it drops the controller's player reference. It keeps no
 * state of its own besides the controller.
 */
package unnamed;

/**
 * Listens to the muted prebuffer player: a prebuffer that fails is released, so a later load
 * builds a fresh player instead of swapping in a broken one.
 */
public final class ZapPlayerListener implements xo5 {
    public final PlaybackController controller;

    public ZapPlayerListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayerError(PlayerError error) {
        controller.releasePlayerReference();
    }
}
