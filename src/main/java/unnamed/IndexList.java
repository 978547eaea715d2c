/*
 * Iterates the inclusive range first..last in steps of 1. For example, IndexList(0, 2) yields 0,
 * 1, 2, and IndexList(0, -1) yields nothing. Each iterator call starts a fresh IndexIterator, so
 * separate iterations do not affect each other.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kotlin's IntRange of a collection's indices (0 until size). */
public final class IndexList implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexList(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last);
    }

    /** IntProgressionIterator with step 1. */
    static final class IndexIterator extends Sequence implements IteratorAccess, Iterator<Integer> {
        private final int last;
        private int next;

        IndexIterator(int first, int last) {
            this.last = last;
            this.next = first;
            // An empty range, where first > last, is finished before any element is read.
            this.hasMore = first <= last;
        }

        @Override
        public boolean hasNext() {
            return hasMore;
        }

        @Override
        public Integer next() {
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            int value = next;
            // Stopping when value reaches last, instead of testing next > last, keeps last =
            // Integer.MAX_VALUE from wrapping next around to a negative number.
            if (value == last) {
                hasMore = false;
            } else {
                next++;
            }
            return value;
        }
    }
}
