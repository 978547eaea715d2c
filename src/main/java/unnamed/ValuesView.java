/*
 * A live collection over the multimap: size, contains and clear go straight to it, while iteration
 * walks a copy.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** The values view of an AbstractMultimap: every value of every key's collection, in map order. */
public final class ValuesView extends AbstractCollection {
    public final AbstractMultimap multimap;

    /** kind 0 is the plain values view (the only one AbstractMultimap creates). */
    public ValuesView(AbstractMultimap multimap, byte kind) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        // Each call copies every value into a fresh list, so an iterator sees the multimap as it
        // was at that moment, and removing through the iterator changes only the copy.
        ArrayList all = new ArrayList();
        for (Collection collection : (Collection<Collection>) multimap.getMap().values()) {
            all.addAll(collection);
        }
        return all.iterator();
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public boolean contains(Object o) {
        return multimap.containsValue(o);
    }

    @Override
    public void clear() {
        multimap.clear();
    }
}
