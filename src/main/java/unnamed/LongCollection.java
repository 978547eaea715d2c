/*
 * Holds a MutableLongList created with the given initial capacity. The capacity only presizes
 * storage, so the list starts empty.
 */
package unnamed;

import androidx.collection.MutableLongList;

/** androidx.collection's MutableLongList (a final class) under the name EmptyLongArrays builds. */
public final class LongCollection {
    public final MutableLongList list;

    public LongCollection(int initialCapacity) {
        this.list = new MutableLongList(initialCapacity);
    }
}
