/*
 * Wraps Media3's LongArray and copies its size into a public field after every write, so readers
 * can use size directly.
 */
package unnamed;

import androidx.media3.common.util.LongArray;

/** Media3's growable long array with its size exposed as a field, as IndexedSeekMap reads it. */
public final class LongArrayBuffer {
    public final LongArray array;
    public int size;

    /**
     * The capacity only presizes storage; size starts at 0.
     */
    public LongArrayBuffer(int capacity) {
        this.array = new LongArray(capacity);
    }

    /**
     * Writes must go through add or addAll. Adding to array directly leaves size stale.
     */
    public void add(long value) {
        array.add(value);
        size = array.size();
    }

    public void addAll(long[] values) {
        array.addAll(values);
        size = array.size();
    }

    public long get(int index) {
        return array.get(index);
    }
}
