/*
 * Runnable that invokes its Releasable owner's callback when it runs.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final byte type;
    public final Releasable owner;

    public ReleaseRunnable(Releasable releasable, byte type) {
        this.type = type;
        this.owner = releasable;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Releasable releasable = this.owner;
        // Every type value takes the same steps: the callback is read when run is called, not when
        // the runnable is built, and a null callback makes run do nothing.
        switch (type) {
            case 0:
                Callback callback2 = releasable.callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return;
            default:
                Callback callback3 = releasable.callback;
                if (callback3 != null) {
                    callback3.invoke();
                }
                return;
        }
    }
}
