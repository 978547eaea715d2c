/*
 * Deferred call that forwards a load-started event to the relay owner's event dispatcher,
 * unpacking the pair into its Integer and vl4 parts and passing the load info, data and message
 * unchanged.
 */
package unnamed;

import android.util.Pair;

public final class ResultDispatchRunnable implements Runnable {
    public final MediaEventRelay relay;
    public final Pair resultPair;
    public final b64 loadEventInfo;
    public final MediaLoadInfo mediaLoadData;
    public final int message;

    public ResultDispatchRunnable(MediaEventRelay mediaEventRelay, Pair pair, b64 loadEventInfo, MediaLoadInfo dataLoadInfo, int message) {
        this.relay = mediaEventRelay;
        this.resultPair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = dataLoadInfo;
        this.message = message;
    }

    @Override
    public final void run() {
        // Both pair halves are cast when this runs, so wrong types fail only then.
        this.relay.owner.eventDispatcher.onLoadStartedWithCount((Integer) this.resultPair.first, (vl4) this.resultPair.second, this.loadEventInfo, this.mediaLoadData, this.message);
    }
}
