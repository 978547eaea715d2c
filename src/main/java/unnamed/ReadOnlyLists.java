/*
 * Builds read-only List views. Empty input shares the one EMPTY instance. Other input is wrapped
 * in View, which reads the source list on every call instead of copying it.
 */
package unnamed;

import java.util.AbstractList;

/** Shared read-only lists. */
public final class ReadOnlyLists {
    /** The empty read-only list. */
    public static final ReadOnlyList EMPTY = new Empty();

    private ReadOnlyLists() { }

    /** A read-only view of the list (the grids' UI states carry their categories as ReadOnlyList). */
    public static ReadOnlyList of(java.util.List<?> items) {
        // The wrapped list is not copied, so later changes to items show through the view.
        return items.isEmpty() ? EMPTY : new View(items);
    }

    /**
     * AbstractList's mutators throw UnsupportedOperationException, and these classes don't
     * override them.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class View extends AbstractList implements ReadOnlyList {
        private final java.util.List<?> items;

        View(java.util.List<?> items) { this.items = items; }

        // An out-of-range index fails the same way the source list fails.
        @Override
        public Object get(int index) { return items.get(index); }

        @Override
        public int size() { return items.size(); }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Empty extends AbstractList implements ReadOnlyList {
        // Every index throws, since the list is always empty.
        @Override
        public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

        @Override
        public int size() { return 0; }
    }
}
