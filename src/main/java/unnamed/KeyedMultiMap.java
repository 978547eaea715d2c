/*
 * Multimap backed by a map from each key to a List of its values, with the total number of values
 * kept in totalSize. The map and key-set views are chosen to match the backing map: navigable,
 * sorted or plain. Per-key collections are wrapped in RandomAccessWrapper when the list supports
 * fast random access and in s1 otherwise.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public final class KeyedMultiMap extends AbstractMultimap implements Serializable {

    public final transient Map map2;
    /**
     * Supplies new value lists. It is transient and not set here, so it must be assigned before
     * newCollection runs.
     */
    public transient mu4 factory;
    public transient int totalSize;

    public KeyedMultiMap(Map map) {
        super(0);
        // The backing map must start empty, because totalSize starts at 0 and would otherwise not
        // match its contents.
        Preconditions.P(map.isEmpty());
        this.map2 = map;
    }

    @Override
    public final void clear() {
        // Each value list is cleared before the map, so anything still holding one of those lists
        // sees it empty. totalSize is then reset so size() returns 0.
        Iterator iterator = this.map2.values().iterator();
        while (iterator.hasNext()) {
            ((Collection) iterator.next()).clear();
        }
        this.map2.clear();
        this.totalSize = 0;
    }

    @Override
    public final Map createMap() {
        Map map = this.map2;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
        if (map instanceof NavigableMap) {
            return new m1(this, (NavigableMap) map);
        } else if (map instanceof SortedMap) {
            return new SynchronizedSortedMap(this, (SortedMap) map);
        } else {
            return new SynchronizedMapWrapper(this, map);
        }
    }

    @Override
    public final Set createKeySet() {
        Map map = this.map2;
        if (map instanceof NavigableMap) {
            return new n1(this, (NavigableMap) map);
        } else if (map instanceof SortedMap) {
            return new q1(this, (SortedMap) map);
        } else {
            return new l1(this, map);
        }
    }

    @Override
    public final Collection getValues() {
        return super.getValues();
    }

    @Override
    public final Iterator createEntryIterator() {
        return new h1(this, (byte) 1);
    }

    @Override
    public final Collection createCollection(Object key) {
        // A key with no entry gets a fresh list from the factory, which is not put into the map
        // here.
        List rawCollection = (List) this.map2.get(key);
        if (rawCollection == null) {
            rawCollection = (List) newCollection();
        }
        if (rawCollection instanceof RandomAccess) {
            return new RandomAccessWrapper(this, key, rawCollection, null);
        } else {
            return new s1(this, key, rawCollection, null);
        }
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    public final Collection newCollection() {
        return (List) this.factory.get();
    }
}
