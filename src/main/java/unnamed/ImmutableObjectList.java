/*
 * A shared, always-empty list. Because size is 0, get throws for every index, and AbstractList
 * makes add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** Guava's empty ImmutableList (RegularImmutableList.EMPTY). */
public final class ImmutableObjectList extends AbstractList<Object> {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList();

    private ImmutableObjectList() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
