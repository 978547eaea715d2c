/*
 * Lazily yields the elements of an underlying iterator that pass a test. In mode 0 an
 * ElementFilter must accept them. In mode 1 the iterator walks the left side of an
 * IntersectionView and keeps only elements the right side contains. hasNext does the scanning and
 * caches the match in pendingValue, and next hands the match out, so hasNext may be called
 * repeatedly without skipping elements.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends ReadOnlyIterator {
    public byte mode;
    public Object source;
    public Iterator iterator;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;
    public Object pendingValue;

    public FilteringIterator(Iterator iterator, ElementFilter filter) {
        this();
        this.mode = (byte) 0;
        this.iterator = iterator;
        this.source = filter;
    }

    public FilteringIterator(IntersectionView view) {
        this();
        this.mode = (byte) 1;
        this.source = view;
        this.iterator = view.left.iterator();
    }

    public FilteringIterator() {
    }

    @Override
    public final boolean hasNext() {
        // Seeing 4 here means an earlier scan threw midway, so the iterator refuses further use.
        Checks.checkState(this.state != 4);
        int index = SqlBuilderFactory.ordinal(this.state);
        // Index 0 answers true without advancing and index 2 answers false. Any other index starts
        // a new scan.
        if (index == 0) {
            return true;
        }
        if (index == 2) {
            return false;
        }
        // The iterator is marked failed for the length of the scan, so an exception from the
        // source or the test leaves it unusable instead of half-advanced.
        this.state = 4;
        Object next = null;
        Object source = this.source;
        Iterator it = this.iterator;
        switch (this.mode) {
            case 0:
                while (true) {
                    if (!it.hasNext()) {
                        this.state = 3;
                        break;
                    }
                    Object candidate = it.next();
                    if (((ElementFilter) source).apply(candidate)) {
                        next = candidate;
                        break;
                    }
                }
                break;
            default:
                while (true) {
                    if (!it.hasNext()) {
                        this.state = 3;
                        break;
                    }
                    Object candidate = it.next();
                    if (((IntersectionView) source).right.contains(candidate)) {
                        next = candidate;
                        break;
                    }
                }
                break;
        }
        // pendingValue stays null when the source ran out before a match was found.
        this.pendingValue = next;
        if (this.state == 3) {
            return false;
        }
        this.state = 1;
        return true;
    }

    @Override
    public final Object next() {
        // next calls hasNext itself, so callers may skip hasNext. When no element is left, it goes
        // to throwNoSuchElement.
        if (!hasNext()) {
            Errors.throwNoSuchElement();
            return null;
        }
        // Resetting to 2 makes the next hasNext scan again. Clearing pendingValue drops this
        // iterator's reference to the returned element.
        this.state = 2;
        Object obj = this.pendingValue;
        this.pendingValue = null;
        return obj;
    }
}
