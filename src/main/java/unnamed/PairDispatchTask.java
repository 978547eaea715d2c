/*
 * Delivers one (Integer, vl4) pair to the listener of relay.owner when run. Kind 0 calls
 * onStarted; any other kind calls onCompleted.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {

    public final MediaEventRelay relay;

    public final Pair pair;

    public final byte kind;

    public PairDispatchTask(MediaEventRelay mediaEventRelay, Pair pair, byte b) {
        this.kind = b;
        this.relay = mediaEventRelay;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Pair pair = this.pair;
                // The listener is looked up when run executes, not when the task is built. Pair
                // values of other types fail the casts with ClassCastException.
                this.relay.owner.listener.onStarted((Integer) pair.first, (vl4) pair.second);
                break;
            default:
                Pair pair2 = this.pair;
                this.relay.owner.listener.onCompleted((Integer) pair2.first, (vl4) pair2.second);
                break;
        }
    }
}
