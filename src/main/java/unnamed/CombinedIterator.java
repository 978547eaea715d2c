/*
 * Flattens a source sequence lazily. Each source element is mapped by primary, then by secondary
 * into an iterator, and that iterator's elements are returned one by one. hasNext and next share
 * one helper that keeps itemIterator on an iterator with elements left, and pulls source elements
 * only when it needs them.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a CombinedIterable (a flattening sequence): each source element goes through
 * primary, secondary turns that into an iterator, and the elements of those iterators are handed
 * out in turn; empty ones are skipped.
 */
public final class CombinedIterator implements Iterator {
    public final CombinedIterable owner;
    public final Iterator sourceIterator;
    /**
     * Null whenever no inner iterator with elements is held; otherwise next reads from it.
     */
    public Iterator itemIterator;

    public CombinedIterator(CombinedIterable owner) {
        this.owner = owner;
        // The source is iterated once, from construction on, so a second pass needs a new
        // iterator.
        this.sourceIterator = owner.source.iterator();
    }

    private boolean ensureItemIterator() {
        // An exhausted inner iterator is dropped so that the loop fetches the next one.
        if (itemIterator != null && !itemIterator.hasNext()) {
            itemIterator = null;
        }
        while (itemIterator == null) {
            if (!sourceIterator.hasNext()) {
                return false;
            }
            // Both mappers run here, once per source element, so even hasNext can call them. The
            // result must be an Iterator, or the cast throws ClassCastException.
            Iterator next = (Iterator) owner.secondary.invoke(owner.primary.invoke(sourceIterator.next()));
            // Empty inner iterators are skipped: for source [a, b, c] where b maps to nothing, a's
            // elements come first, then c's.
            if (next.hasNext()) {
                itemIterator = next;
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean hasNext() {
        // May advance the source and run the mappers; calling it again before next gives the same
        // answer.
        return ensureItemIterator();
    }

    @Override
    public Object next() {
        if (!ensureItemIterator()) {
            // The source and the last inner iterator are both exhausted.
            throw new NoSuchElementException();
        }
        return itemIterator.next();
    }
}
