/*
 * Presents an int array as a fixed-size list of boxed Integers, with size, contains, indexOf and
 * lastIndexOf working directly on the array. Any argument that is not an Integer is reported as
 * absent.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends IntListBase implements RandomAccess {
    /**
     * The backing array is used as given, and the list's size is its length.
     */
    public final int[] values;

    public IntArrayList(int[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int size() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        return (element instanceof Integer) && Base64Encoder.containsValue(((Number) element).intValue(), this.values);
    }

    @Override
    public final Object get(int index) {
        // Boxes the value on every read; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return Integer.valueOf(this.values[index]);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intValue = ((Number) element).intValue();
        int[] iArr = this.values;
        int length = iArr.length;
        // Scans from the front, so the first match wins.
        for (int i = 0; i < length; i++) {
            if (intValue == iArr[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof Integer) {
            int intValue = ((Number) element).intValue();
            int[] iArr = this.values;
            // Scans from the back: for {5, 7, 5}, lastIndexOf(5) checks index 2 first and returns
            // 2; an empty array starts at -1 and returns -1 at once.
            int i = iArr.length - 1;
            if (i >= 0) {
                while (true) {
                    int i2 = i - 1;
                    if (intValue == iArr[i]) {
                        return i;
                    }
                    if (i2 < 0) {
                        return -1;
                    }
                    i = i2;
                }
            }
        }
        return -1;
    }
}
