/*
 * Read-only window of length elements starting at offset in rootList. Reads, bounds and nested
 * sublists are all turned into indices of rootList, so elements are not copied and the root's
 * internal array is shared.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList
{
    public final ImmutableList rootList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList rootList, int offset, int length)
    {
        this.rootList = rootList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index)
    {
        // Bounds are checked against this view's length, not the root's, before shifting by
        // offset; for example offset 3 and index 2 reads root element 5.
        Preconditions.checkElementIndex(index, length);
        return this.rootList.get(index + this.offset);
    }

    @Override
    public final boolean isPartialView()
    {
        return true;
    }

    @Override
    public final Object[] internalArray()
    {
        return this.rootList.internalArray();
    }

    @Override
    public final int endOffset()
    {
        // Both ends are measured from the root's own start, so the root's offset is added first.
        return this.rootList.startOffset() + this.offset + this.length;
    }

    @Override
    public final int startOffset()
    {
        return this.rootList.startOffset() + this.offset;
    }

    @Override
    public final int size()
    {
        return this.length;
    }

    @Override
    public final ListIterator listIterator()
    {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator()
    {
        return listIterator(0);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex)
    {
        // The range is checked against this view, then shifted by offset and taken from rootList
        // directly.
        Preconditions.checkRange(fromIndex, toIndex, this.length);
        int i = this.offset;
        return this.rootList.subList(fromIndex + i, toIndex + i);
    }
}
