/*
 * Runs one of two tasks against a connection registry, picked by which constructor built it.
 * Branch 0 looks up the connection key for a binder and passes it, with the sequence number, to a
 * callback. Branch 1 finds the pending request for the binder's key and, under its bucket's lock,
 * removes the future stored for the sequence number and completes it with the supplied result.
 */
package unnamed;

import android.os.IBinder;

public final class SequencedResultRunnable implements Runnable {
    // Selects the task run() performs: 0 passes the key to the callback, 1 completes a pending future.
    public final byte branch;

    public final ServiceConnectionHolder owner;
    public final IBinder binder;
    /**
     * Holds the callback for branch 0 and the result for branch 1; run() casts it according to
     * branch.
     */
    public final Object payload;
    public final int sequence;

    public SequencedResultRunnable(ServiceConnectionHolder owner, IBinder binder, SequenceCallback callback, int sequence) {
        this.branch = 0;
        this.owner = owner;
        this.binder = binder;
        this.payload = callback;
        this.sequence = sequence;
    }

    public SequencedResultRunnable(ServiceConnectionHolder holder, IBinder session, int sequence, SequenceResult result) {
        this.branch = 1;
        this.owner = holder;
        this.binder = session;
        this.sequence = sequence;
        this.payload = result;
    }

    @Override
    public void run() {
        if (branch == 0) {
            ConnectionRegistry registry = owner.registry;
            IBinder key = binder;
            SequenceCallback callback = (SequenceCallback) payload;
            int seq = sequence;

            // If the binder has no registered key, the callback is not invoked.
            ConnectionKey connKey = registry.findKey(key);
            if (connKey != null) {
                callback.handle(connKey, seq);
            }
        } else {
            ServiceConnectionHolder outer = this.owner;
            IBinder session = this.binder;
            int seq = this.sequence;
            SequenceResult result = (SequenceResult) this.payload;
            ConnectionRegistry registry = outer.registry;
            registry.getSessionManager();
            ConnectionKey openSession = registry.findKey(session);
            PendingRequest request = null;
            if (openSession != null) {
                request = (PendingRequest) ((KeyedMap) registry.pendingRequests).get(openSession);
            }
            // A missing key or missing pending request leaves bucket null, and the result is
            // dropped without completing anything.
            SequenceBucket bucket = request != null ? request.owner : null;
            if (bucket != null) {
                Object lock = bucket.lock;
                synchronized (lock) {
                    // The future is removed while the bucket lock is held, so this sequence
                    // number's entry is gone even if the type check below fails.
                    PendingFuture future = (PendingFuture) ((KeyedMap) bucket.futures).remove(Integer.valueOf(seq));
                    if (future != null) {
                        // Completion happens only when the expected type's class is exactly
                        // SequenceResult; otherwise a warning is logged and the removed future
                        // stays uncompleted.
                        if (future.expectedType.getClass() == SequenceResult.class) {
                            future.complete(result);
                        } else {
                            AppUtils.logWarning("SequencedFutureManager",
                                    "Type mismatch, expected " + future.expectedType.getClass() + ", but was " + SequenceResult.class);
                        }
                    }
                }
            }
        }
    }
}
