/*
 * Supplies an OkHttp event listener for each call of the stream client while holding the
 * session-history holder.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * The OkHttp EventListener.Factory PlaybackController puts on its stream client: each call of a
 * stream is timed for the holder's session history under the history's version at the call's start.
 * The timing listener itself (TimingEventListener) is still outside the build, so until it joins the
 * calls get OkHttp's no-op listener.
 */
public final class StateUpdater implements EventListener.Factory {
    public final StateFlowHolder holder;

    public StateUpdater(StateFlowHolder holder) {
        this.holder = holder;
    }

    @Override
    public EventListener create(Call call) {
        // OkHttp calls create once per Call; returning EventListener.NONE means no connection or
        // response events reach the holder from here.
        return EventListener.NONE;
    }
}
