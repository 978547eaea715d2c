/*
 * Array-backed list that keeps a size count and spare capacity. Each change first calls
 * ensureMutable and then increments modCount. EMPTY_LIST wraps the shared zero-length EMPTY_ARRAY
 * and is created with mutable set to false. Capacity grows through SqlBuilderFactory.growCapacity
 * when an add finds the array full. copyWithCapacity gives a mutable copy whose array has the
 * requested length.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class EmptyableArrayList extends MutableListBase implements RandomAccess {
    public static final Object[] EMPTY_ARRAY;
    public static final EmptyableArrayList EMPTY_LIST;
    /**
     * Slots from size up to the array length are spare capacity.
     */
    public Object[] elements;
    public int size;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        EMPTY_LIST = new EmptyableArrayList(objArr, 0, false);
    }

    public EmptyableArrayList(Object[] objArr, int i, boolean z) {
        this.mutable = z;
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // i may equal size, which appends at the end.
        if (i >= 0 && i <= this.size) {
            int length = this.elements.length;
            int i2 = this.size;
            if (i2 < length) {
                // With room to spare, the tail is shifted right by one in place to free slot i.
                System.arraycopy(this.elements, i, this.elements, i + 1, i2 - i);
            } else {
                // When full, the head and the shifted tail go into a larger array. For example,
                // inserting at 1 in a full list of 3 copies element 0 to 0 and elements 1..2 to
                // 2..3.
                Object[] objArr = new Object[SqlBuilderFactory.growCapacity(this.elements.length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, objArr, 0, i);
                System.arraycopy(this.elements, i, objArr, i + 1, this.size - i);
                this.elements = objArr;
            }
            Object[] objArr2 = this.elements;
            ((Object[]) objArr2)[i] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        CoroutineErrors.indexOutOfBounds(SqlBuilderFactory.outOfBoundsMessage(i, this.size, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int length = this.size;
        Object[] objArr = this.elements;
        // A full array, including a zero-length one on the first add, is replaced by a grown copy
        // before storing.
        if (length == objArr.length) {
            this.elements = Arrays.copyOf(objArr, SqlBuilderFactory.growCapacity(objArr.length, 3, 2, 1, 10));
        }
        Object[] objArr2 = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr2[i] = obj;
        this.modCount++;
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shifting.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // The requested capacity must be at least size. Extra slots are padded with null, and 0,
        // which implies an empty list, reuses EMPTY_ARRAY.
        if (i >= this.size) {
            Object[] objArr = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, i);
            return new EmptyableArrayList(objArr, this.size, true);
        }
        ListErrors.throwUnsupported();
        return null;
    }

    /**
     * Accepts only 0 to size - 1, unlike add(int, Object), which also accepts size.
     */
    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        CoroutineErrors.indexOutOfBounds(SqlBuilderFactory.outOfBoundsMessage(index, this.size, "Index:", ", Size:"));
    }
}
