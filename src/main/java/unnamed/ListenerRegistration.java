/*
 * Pairs a listener callback with its owner and the executor it runs on; the callback is held
 * weakly, so this record alone does not keep it reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ListenerRegistration {
    public final ListenerOwner owner;
    public final WeakReference<ListenerCallback> listenerRef;
    public final Executor executor;

    public ListenerRegistration(ListenerOwner listenerOwner, ListenerCallback listenerCallback, Executor executor) {
        this.owner = listenerOwner;
        this.listenerRef = new WeakReference<>(listenerCallback);
        this.executor = executor;
    }
}
