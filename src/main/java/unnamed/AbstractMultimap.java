/*
 * Base for a multimap whose keys map to collections of values. Subclasses supply the backing map
 * through createMap, and getMap, getValues and getKeySet each build their object on first call and
 * cache it in the transient fields. containsValue, removeValue, equals, hashCode and toString all
 * work through the map returned by getMap, so two multimaps are equal when their backing maps are
 * equal. The base createMap and createKeySet throw, so a subclass must override them before getMap
 * or getKeySet is used, and the base clear throws.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap {
    /**
     * The getters below fill map, keySet and values on first use; being transient, they come back
     * null after deserialization and are rebuilt on the next getter call.
     */
    public transient Collection entries;
    public transient Set keySet;
    public transient Map map;
    public transient Collection values;

    public AbstractMultimap() {
    }

    public abstract Collection createCollection(Object obj);

    public abstract Iterator createEntryIterator();

    public abstract int size();

    /**
     * The first call invokes createMap, which throws unless overridden; later calls return the
     * cached map.
     */
    public Map getMap() {
        Map map = this.map;
        if (map != null) {
            return map;
        }
        Map mapCreateMap = createMap();
        this.map = mapCreateMap;
        return mapCreateMap;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Scans each key's collection in turn, so the cost grows with the total number of values; an
     * empty map gives false.
     */
    public boolean containsValue(Object obj) {
        for (Collection collection : (Collection<Collection>) getMap().values()) {
            if (collection.contains(obj)) {
                return true;
            }
        }
        return false;
    }

    public Map createMap() {
        throw new AssertionError("should never be called");
    }

    /**
     * getValues calls this once and caches the result in values.
     */
    public Collection createValues() {
        return new ValuesView(this, (byte) 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractMultimap) {
            return getMap().equals(((AbstractMultimap) obj).getMap());
        }
        return false;
    }

    public Set createKeySet() {
        throw new AssertionError("unreachable");
    }

    public Collection getValues() {
        Collection collection = this.values;
        if (collection != null) {
            return collection;
        }
        Collection collectionCreateValues = createValues();
        this.values = collectionCreateValues;
        return collectionCreateValues;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return getMap().hashCode();
    }

    public Set getKeySet() {
        Set set = this.keySet;
        if (set != null) {
            return set;
        }
        Set setCreateKeySet = createKeySet();
        this.keySet = setCreateKeySet;
        return setCreateKeySet;
    }

    /**
     * Gives false when the key has no collection; the key's collection stays in the map even if
     * this removal leaves it empty.
     */
    public boolean removeValue(Object obj, Object obj2) {
        Collection collection = (Collection) getMap().get(obj);
        return collection != null && collection.remove(obj2);
    }

    @Override // java.lang.Object
    public final String toString() {
        return getMap().toString();
    }

    public AbstractMultimap(int marker) {
    }
}
