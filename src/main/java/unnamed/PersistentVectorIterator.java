/*
 * List iterator over a VectorBuilder whose elements sit in a trie under root plus a tail array.
 * Indices below the tail offset are read through a TrieCursor and the rest straight from tail;
 * with no root, everything is in tail and the cursor is null. add, remove and set write through
 * the builder, then resync size and the expected mod count and rebuild the cursor with resetLeaf,
 * so only changes made elsewhere trip checkForComodification.
 */
package unnamed;


public final class PersistentVectorIterator extends BaseListIterator {
    public final VectorBuilder list;
    /**
     * Index of the element last returned by next or previous, or -1 when nothing may be removed or
     * set.
     */
    public int lastReturned;
    public int expectedModCount;
    public TrieCursor trieIterator;

    public PersistentVectorIterator(VectorBuilder builder, int i) {
        super(i, builder.elementCount);
        this.list = builder;
        // resetLeaf reads this.index, which the super constructor has already set to i.
        this.expectedModCount = builder.getModCount();
        this.lastReturned = -1;
        resetLeaf();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.list.getModCount()) {
            ModificationChecks.concurrentModification();
        }
    }

    @Override
    public void add(Object obj) {
        checkForComodification();
        VectorBuilder builder = this.list;
        int i = this.index;
        builder.add(i, obj);
        this.index = i + 1;
        size = builder.getSize();
        this.expectedModCount = builder.getModCount();
        // Resetting to -1 means a remove or set right after add reaches illegalState until next or
        // previous runs again.
        this.lastReturned = -1;
        resetLeaf();
    }

    public final void resetLeaf() {
        VectorBuilder builder = this.list;
        Object[] root = builder.root;
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        int count = builder.elementCount;
        // indices from here on are stored in the tail array
        int tailOffset = (count - 1) & (-32);
        int start = this.index;
        // The cursor start is clamped to the tail offset: with 70 elements, 69 & -32 = 64, so an
        // index of 67 starts the cursor at 64 and reads from 64 onward go to tail.
        if (start > tailOffset) {
            start = tailOffset;
        }
        // Each trie level takes 5 bits of shift, so rootShift 5 gives a height of 2 and rootShift
        // 10 gives a height of 3.
        int height = (builder.rootShift / 5) + 1;
        // An existing cursor is re-aimed rather than replaced; its path array is reallocated only
        // when the trie has become taller than the array.
        TrieCursor cursor = this.trieIterator;
        if (cursor == null) {
            this.trieIterator = new TrieCursor(root, start, tailOffset, height);
            return;
        }
        cursor.position = start;
        cursor.limit = tailOffset;
        cursor.height = height;
        Object[] path = cursor.path;
        if (path.length < height) {
            path = new Object[height];
            cursor.path = path;
        }
        path[0] = root;
        // When start equals the tail offset, the path is filled for start - 1, the last index
        // inside the trie, and atRightEdge records that case.
        boolean atEnd = start == tailOffset;
        cursor.atRightEdge = atEnd;
        cursor.fillPath(start - (atEnd ? 1 : 0), 1);
    }

    @Override
    public Object next() {
        checkForComodification();
        if (hasNext()) {
            int current = this.index;
            this.lastReturned = current;
            TrieCursor cursor = this.trieIterator;
            VectorBuilder builder = this.list;
            // With no trie, the index is a direct offset into tail.
            if (cursor == null) {
                Object[] tail = builder.tail;
                this.index = current + 1;
                return tail[current];
            }
            if (cursor.hasNext()) {
                this.index++;
                return cursor.next();
            }
            // Once the cursor is exhausted, tail holds the index minus the cursor's limit; for
            // example, index 66 with limit 64 reads tail[2] and leaves index at 67.
            int position = this.index;
            this.index = position + 1;
            return builder.tail[position - cursor.limit];
        }
        Assertions.noSuchElement();
        return null;
    }

    @Override
    public Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int current = this.index;
            this.lastReturned = current - 1;
            TrieCursor cursor = this.trieIterator;
            VectorBuilder builder = this.list;
            if (cursor == null) {
                Object[] tail = builder.tail;
                int target = current - 1;
                this.index = target;
                return tail[target];
            }
            int tailOffset = cursor.limit;
            // Indices above the tail offset step back within tail, and the rest step back through
            // the cursor; for example, index 65 with limit 64 returns tail[0] and leaves index at
            // 64.
            if (current > tailOffset) {
                Object[] tail = builder.tail;
                int target = current - 1;
                this.index = target;
                return tail[target - tailOffset];
            }
            this.index = current - 1;
            return cursor.previous();
        }
        Assertions.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        checkForComodification();
        if (this.lastReturned != -1) {
            VectorBuilder builder = this.list;
            builder.removeAt(this.lastReturned);
            int removed = this.lastReturned;
            // After next, lastReturned is index - 1, so index drops back to it; after previous,
            // lastReturned equals index and index stays. For example, next returns element 3 and
            // leaves index at 4, and remove then sets index to 3.
            if (removed < this.index) {
                this.index = removed;
            }
            size = builder.getSize();
            this.expectedModCount = builder.getModCount();
            this.lastReturned = -1;
            resetLeaf();
            return;
        }
        StateChecks.illegalState();
    }

    @Override
    public void set(Object obj) {
        checkForComodification();
        if (this.lastReturned != -1) {
            VectorBuilder builder = this.list;
            builder.set(this.lastReturned, obj);
            // set keeps lastReturned, so repeated set calls on one element are allowed; the cursor
            // is still rebuilt from the builder's current root.
            this.expectedModCount = builder.getModCount();
            resetLeaf();
            return;
        }
        StateChecks.illegalState();
    }
}
