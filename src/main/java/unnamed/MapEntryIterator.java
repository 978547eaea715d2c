/*
 * Walks an IndexedHashMap by position, and next returns the iterator itself, so one object serves
 * as each entry in turn. next moves index forward and sets valid. remove deletes at index and
 * steps index and last back by one, so the following next lands on the entry that moved into the
 * freed slot. The entry methods work only while valid; remove clears it, and without it they call
 * ErrorLogKt.unsupportedOperation.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Iterator that is also the current entry; entry access is only valid after next()
public final class MapEntryIterator implements Iterator, Map.Entry {
    /**
     * True between a next and the following remove; guards every entry method.
     */
    public boolean valid;
    public final IndexedHashMap container;
    public int last;
    public int index;

    public MapEntryIterator(IndexedHashMap container) {
        this.container = container;
        // Fixed when the iterator is built; for a size of 3, last is 2 and hasNext holds for index
        // -1, 0 and 1, giving three entries. Later changes to the map made elsewhere are not seen.
        last = container.size - 1;
        index = -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (valid) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object key = entry.getKey();
                int index = this.index;
                IndexedMap map = this.container;
                // Matches the Map.Entry rule that key and value must both be equal.
                if (StructureEncoder.areEqual(key, map.keyAt(index)) && StructureEncoder.areEqual(entry.getValue(), map.valueAt(this.index))) {
                    return true;
                }
            }
            return false;
        }
        ErrorLogKt.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (valid) {
            return container.keyAt(index);
        }
        ErrorLogKt.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (valid) {
            return container.valueAt(index);
        }
        ErrorLogKt.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        return index < last;
    }

    @Override
    public final int hashCode() {
        boolean valid = this.valid;
        int none = 0;
        if (valid) {
            int index = this.index;
            IndexedMap map = this.container;
            Object key = map.keyAt(index);
            Object value = map.valueAt(this.index);
            // Uses the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : none);
        }
        ErrorLogKt.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            index++;
            valid = true;
            return this;
        }
        ErrorLog.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (valid) {
            // Example with 3 entries at index 1: removeAt(1) leaves index 0 and last 1, so the
            // next call returns position 1, the former third entry.
            container.removeAt(index);
            index--;
            this.last--;
            valid = false;
            return;
        }
        // Reached by a remove with no next before it, or by a second remove in a row.
        StateErrors.illegalState();
    }

    @Override
    public final Object setValue(Object value) {
        if (valid) {
            return container.setValueAt(index, value);
        }
        ErrorLogKt.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so it is subject to the same valid check.
        return getKey() + "=" + getValue();
    }
}
