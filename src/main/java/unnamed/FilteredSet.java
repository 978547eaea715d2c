/*
 * Live Set view of a backing collection that shows only the elements the predicate accepts. Every
 * read filters the delegate again, so size and isEmpty walk it, and writes go straight to it.
 * Additions must pass the predicate, and removals touch only accepted elements, so rejected ones
 * stay in the delegate.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
    /**
     * Holds all elements, accepted or not, and receives every change made through the view.
     */
    public final Collection delegate;
    public final Predicate predicate;

    public FilteredSet(Collection delegate, Predicate predicate) {
        this.delegate = delegate;
        this.predicate = predicate;
    }

    public final boolean add(Object e) {
        // checkArgument rejects an element the predicate refuses before the delegate sees it.
        Preconditions.checkArgument(predicate.apply(e));
        return delegate.add(e);
    }

    public final boolean addAll(Collection c) {
        // Every element is checked before any is added, so one rejected element leaves the
        // delegate unchanged.
        for (Object obj : c) {
            Preconditions.checkArgument(predicate.apply(obj));
        }
        return delegate.addAll(c);
    }

    public final void clear() {
        Collection collection = delegate;
        // Random-access lists are compacted in place instead of removing items one by one: i
        // reads, i2 marks where the next kept element goes, and the tail from i2 is cut at the
        // end. For [a, b, c, d] with a and c accepted, b moves to index 0 and d to index 1.
        // subList(2, 4) is then cleared, leaving [b, d].
        if (collection instanceof RandomAccess && (collection instanceof List)) {
            List list = (List) collection;
            Predicate predicate = this.predicate;
            int i = 0;
            int i2 = 0;
            while (true) {
                int size = list.size();
                if (i >= size) {
                    list.subList(i2, list.size()).clear();
                    return;
                }
                Object obj = list.get(i);
                if (!predicate.apply(obj)) {
                    if (i > i2) {
                        // If the list refuses set with UnsupportedOperationException or
                        // IllegalArgumentException, the work passes to FilteringHelper.clearSlow
                        // with the current positions i2 and i, and this method returns.
                        try {
                            list.set(i2, obj);
                        } catch (UnsupportedOperationException unused) {
                            FilteringHelper.clearSlow(list, predicate, i2, i);
                            return;
                        } catch (IllegalArgumentException unused2) {
                            FilteringHelper.clearSlow(list, predicate, i2, i);
                            return;
                        }
                    }
                    i2++;
                }
                i++;
            }
        } else {
            // Other collections drop accepted elements through their own iterator.
            Iterator it = collection.iterator();
            Predicate predicate2 = this.predicate;
            while (it.hasNext()) {
                if (predicate2.apply(it.next())) {
                    it.remove();
                }
            }
        }
    }

    public final boolean contains(Object obj) {
        Collection collection = this.delegate;
        collection.getClass();
        boolean contains;
        try {
            // A delegate that throws ClassCastException or NullPointerException for this argument
            // is treated as not containing it.
            contains = collection.contains(obj);
        } catch (ClassCastException unused) {
            contains = false;
        } catch (NullPointerException unused2) {
            contains = false;
        }
        // Being in the delegate is not enough; the element must also pass the predicate.
        if (contains) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        return ImmersiveModeController.setsEqual(this, obj);
    }

    public final int hashCode() {
        return ImmersiveModeController.computeSetHash(this);
    }

    public final boolean isEmpty() {
        // Stops at the first accepted element. It returns true only when none is accepted, which
        // includes an empty delegate.
        Iterator it = this.delegate.iterator();
        Predicate predicate = this.predicate;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (predicate.apply(next)) {
                    break;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public final Iterator iterator() {
        Iterator it = this.delegate.iterator();
        it.getClass();
        return new FilteringIterator(it, this.predicate);
    }

    public final boolean remove(Object obj) {
        // An element that sits in the delegate but fails the predicate is not removed, and false
        // is returned.
        return contains(obj) && this.delegate.remove(obj);
    }

    public final boolean removeAll(Collection collection) {
        Iterator it = this.delegate.iterator();
        Predicate predicate = this.predicate;
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Only accepted elements that also appear in the argument are removed. The result
            // tells whether any was removed.
            if (predicate.apply(next) && collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    public final boolean retainAll(Collection collection) {
        Iterator it = this.delegate.iterator();
        Predicate predicate = this.predicate;
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Accepted elements missing from the argument are removed. Rejected elements stay,
            // whatever the argument holds.
            if (predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    public final int size() {
        // Walks the whole delegate on each call, so the cost grows with the delegate's size, not
        // the view's.
        Iterator it = this.delegate.iterator();
        Predicate predicate = this.predicate;
        int i = 0;
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                i++;
            }
        }
        return i;
    }

    public final Object[] toArray() {
        // Copies the accepted elements in iteration order through the filtering iterator.
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList.toArray();
    }

    public final Object[] toArray(Object[] objArr) {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList.toArray(objArr);
    }
}
