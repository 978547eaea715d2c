/*
 * Delegates hasNext and next to the wrapped iterator. remove is not overridden, so it throws
 * Iterator's default UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** An iterator over a Tracks' groups. */
public final class GroupIterator implements Iterator<TrackGroupInfo> {
    public final Iterator<TrackGroupInfo> iterator;

    public GroupIterator(Iterator<TrackGroupInfo> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public TrackGroupInfo next() {
        return iterator.next();
    }
}
