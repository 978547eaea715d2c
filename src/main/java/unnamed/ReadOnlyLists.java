package unnamed;

import java.util.AbstractList;

/** Shared read-only lists. */
public final class ReadOnlyLists {
    /** The empty read-only list. */
    public static final ReadOnlyList EMPTY = new Empty();

    private ReadOnlyLists() { }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Empty extends AbstractList implements ReadOnlyList {
        @Override
        public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

        @Override
        public int size() { return 0; }
    }
}
