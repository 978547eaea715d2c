/*
 * Wraps a SortedMap so that its sorted views share the owner's mutex. Each head, sub and tail map
 * is wrapped again around the same MapOwner, and the key set is wrapped once and cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SynchronizedSortedMap extends SynchronizedMapWrapper implements SortedMap {
    public final MapOwner mutex;
    /**
     * Stays null until keySet is first called, and is then created once and reused.
     */
    public SortedSet keySetCache;

    public SynchronizedSortedMap(MapOwner obj, SortedMap sortedMap) {
        super(obj, sortedMap);
        this.mutex = obj;
    }

    public SortedSet createKeySet() {
        // The key set wraps the delegate map with the same mutex, so sets and maps from one
        // wrapper share one mutex object.
        return new SynchronizedSortedSet(this.mutex, this.getDelegate());
    }

    public SortedSet getKeySet() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            sortedSet = this.createKeySet();
            this.keySetCache = sortedSet;
        }
        return sortedSet;
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        return getDelegate().comparator();
    }

    public SortedMap getDelegate() {
        return (SortedMap) this.delegate;
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        return getDelegate().firstKey();
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object obj) {
        SortedMap headMap = getDelegate().headMap(obj);
        // The view comes from the delegate first and then gets a new wrapper on the same mutex, so
        // edits through it reach the backing map.
        return new SynchronizedSortedMap(this.mutex, headMap);
    }

    @Override // java.util.Map
    public Set keySet() {
        return getKeySet();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return getDelegate().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object obj, Object obj2) {
        SortedMap subMap = getDelegate().subMap(obj, obj2);
        return new SynchronizedSortedMap(this.mutex, subMap);
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object obj) {
        SortedMap tailMap = getDelegate().tailMap(obj);
        return new SynchronizedSortedMap(this.mutex, tailMap);
    }
}
