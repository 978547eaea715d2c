/*
 * Registry holding a mutable revision plus four collections that start empty: three lists and an
 * insertion-ordered map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ObservableRegistry {
    public final ArrayList entries;
    public final LinkedHashMap index;
    public final ArrayList pending;
    public int revision;
    public final ArrayList removed;

    public ObservableRegistry(int revision, String name) {
        // getClass() rejects a null name with NullPointerException; the name is not stored.
        name.getClass();
        this.revision = revision;
        this.entries = new ArrayList(0);
        this.pending = new ArrayList(0);
        this.removed = new ArrayList(0);
        this.index = new LinkedHashMap(0);
        RegistryListener.INSTANCE.getClass();
        Iterable<RegistryListener> listeners = ListenerSource.listeners();
        new ArrayList();
        // Walking the listeners null-checks each one, so a null element throws
        // NullPointerException.
        Iterator<RegistryListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().getClass();
        }
    }
}
