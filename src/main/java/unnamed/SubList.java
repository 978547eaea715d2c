/*
 * View over length consecutive elements of a BaseList, starting at offset. get shifts each index
 * by offset and reads from the source. subList makes a new view directly over the same source, so
 * views never wrap other views.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends BaseList implements RandomAccess {
    public final BaseList source;
    public final int offset;
    public final int length;

    public SubList(BaseList parent, int fromIndex, int toIndex) {
        super(0);
        this.source = parent;
        this.offset = fromIndex;
        // The range is checked against the parent's size only here; later changes to the source's
        // size are not checked again.
        CancellationCheck.checkRangeIndexes(fromIndex, toIndex, parent.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.length;
        // Valid indexes run from 0 to length - 1, so a length-0 view rejects every index.
        if (i >= 0 && i < i2) {
            return this.source.get(this.offset + i);
        }
        CoroutineErrors.indexOutOfBounds(SqlBuilderFactory.joinLabeled(i, i2, "index: ", ", size: "));
        return null;
    }

    @Override
    public final List subList(int i, int i2) {
        CancellationCheck.checkRangeIndexes(i, i2, this.length);
        int i3 = this.offset;
        // Offsets are added to this view's own offset. For example, offset 2 with subList(1, 3)
        // gives a new view at source offset 3 with length 2.
        return new SubList(this.source, i + i3, i3 + i2);
    }
}
