/*
 * Gives a collection of counted entries its Object behaviour by going through a multiset view that
 * is built lazily. getMultiset creates the view on first use and caches it in cachedMultiset.
 * copyInto, equals, hashCode, iterator and toString all read through that view. entrySet caches
 * the superclass result in cachedEntries in the same way. Both caches are transient, so a
 * deserialized instance rebuilds them on first use.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractEntryCollection extends AbstractCollectionBase implements Collection {
    public transient EntrySetImpl cachedEntries;
    public transient MultisetView cachedMultiset;

    public static final int maxSize;

    static {
        maxSize = 0;
    }

    @Override
    public final EntryCollection entrySet() {
        EntryCollection entries = cachedEntries;
        if (entries == null) {
            entries = super.entrySet();
            cachedEntries = (EntrySetImpl) entries;
        }
        return entries;
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        Iterator entries = getMultiset().entryIterator();
        while (entries.hasNext()) {
            CountedEntry entry = (CountedEntry) entries.next();
            Arrays.fill(objArr, i, entry.count() + i, entry.element);
            i += entry.count();
        }
        return i;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AbstractEntryCollection)) {
            return false;
        }
        AbstractEntryCollection that = (AbstractEntryCollection) object;
        SetImpl self = (SetImpl) this;
        // Both sizes are compared before any counting, so mismatched collections fail fast. After
        // that, each entry of the other side must have the same count in this side's backing
        // store.
        if (self.size() != that.size() || getMultiset().size() != that.getMultiset().size()) {
            return false;
        }
        Iterator entries = that.getMultiset().iterator();
        while (entries.hasNext()) {
            CountedEntry it = (CountedEntry) entries.next();
            if (self.backing.count(it.element) != it.count()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ImmersiveModeController.computeSetHash(getMultiset());
    }

    @Override
    public final Iterator iterator() {
        return entryIterator();
    }

    @Override
    public final MultisetIterator entryIterator() {
        MultisetIterator iterator = getMultiset().entryIterator();
        return new EntryIteratorWrapper(iterator);
    }

    public final MultisetView getMultiset() {
        MultisetView c = cachedMultiset;
        if (c == null) {
            // Emptiness is checked only on the first call; the chosen view, the shared empty
            // instance or a new view over this, is reused from the cache after that.
            if (isEmpty()) {
                c = EmptyMultiset.INSTANCE;
            } else {
                c = new MultisetViewImpl(this, (byte) 0);
            }
            cachedMultiset = c;
        }
        return c;
    }

    @Override
    public final String toString() {
        return getMultiset().toString();
    }
}
