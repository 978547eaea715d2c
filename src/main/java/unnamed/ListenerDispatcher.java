/*
 * Fans download events out to every registered listener. Each notification is posted to that
 * listener's own handler, not called on the current thread. All five notify methods share one loop
 * and differ only in the runnable they build. A CopyOnWriteArrayList iterates over a snapshot, so
 * listeners added or removed during a pass do not affect that pass.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Result;

public final class ListenerDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int messageType;
    public final DownloadTask handler;

    public ListenerDispatcher(CopyOnWriteArrayList list, int messageType, DownloadTask handler) {
        this.listeners = list;
        this.messageType = messageType;
        this.handler = handler;
    }

    public final void notifyResult(Result result) {
        for (ListenerData dd : (CopyOnWriteArrayList<ListenerData>) this.listeners) {
            DownloadListener download$Listener = dd.listener;
            // Each listener gets its own runnable carrying this dispatcher, the listener and the
            // result, so one slow listener does not hold up the loop.
            Util.post(dd.handler, new DispatchRunnable(this, download$Listener, result, (byte) 5));
        }
    }

    public final void notifyStarted() {
        for (ListenerData dd : (CopyOnWriteArrayList<ListenerData>) this.listeners) {
            DownloadListener download$Listener = dd.listener;
            // NotifyRunnable carries no payload, so the started and completed events differ only
            // in the byte passed.
            Util.post(dd.handler, new NotifyRunnable(this, download$Listener, (byte) 1));
        }
    }

    public final void notifyProgress(int progress) {
        for (ListenerData dd : (CopyOnWriteArrayList<ListenerData>) this.listeners) {
            DownloadListener download$Listener = dd.listener;
            Util.post(dd.handler, new ProgressRunnable(this, download$Listener, progress, (byte) 1));
        }
    }

    public final void notifyError(Exception ex) {
        for (ListenerData dd : (CopyOnWriteArrayList<ListenerData>) this.listeners) {
            DownloadListener download$Listener = dd.listener;
            Util.post(dd.handler, new DispatchRunnable(this, download$Listener, ex, (byte) 4));
        }
    }

    public final void notifyCompleted() {
        for (ListenerData dd : (CopyOnWriteArrayList<ListenerData>) this.listeners) {
            DownloadListener download$Listener = dd.listener;
            Util.post(dd.handler, new NotifyRunnable(this, download$Listener, (byte) 0));
        }
    }
}
