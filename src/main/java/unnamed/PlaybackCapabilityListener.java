/*
 * Playback hook keyed on request.t. When t is null it reports capability 0 and no renderer.
 * Otherwise it reports capability 1 and a y02 wrapping a StatusIOException with code 6001.
 * attachLooper does nothing.
 */
package unnamed;

import android.os.Looper;

public final class PlaybackCapabilityListener implements PlaybackListener2 {
    @Override
    public final gt1 createRenderer(ListenerDispatcher dispatcher, me2 request) {
        if (request.t == null) {
            return null;
        }
        return new y02(new StatusIOException(6001, new r98()));
    }

    @Override
    public final void attachLooper(Looper looper, cp5 cp) {
    }

    @Override
    public final int getCapability(me2 request) {
        if (request.t != null) {
            return 1;
        }
        return 0;
    }
}
