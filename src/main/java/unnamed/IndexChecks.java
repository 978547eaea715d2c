/*
 * checkIndex returns index when 0 <= index < size. For example, checkIndex(2, 3) gives 2, while
 * checkIndex(3, 3) throws IndexOutOfBoundsException.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Guava's index checks. */
public final class IndexChecks {
    private IndexChecks() {}

    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }
}
