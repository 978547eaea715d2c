/*
 * Read-only list view over a BackingStringList. Reads, size and entry access go to the delegate,
 * while appendEntry throws, as do the add and set methods inherited from AbstractList. freeze
 * returns this same view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements StringListView, RandomAccess {
    public final BackingStringList delegate;

    public UnmodifiableStringList(BackingStringList backingStringList) {
        this.delegate = backingStringList;
    }

    @Override
    public final void appendEntry(ByteString byteString) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List asReadOnlyList() {
        return Collections.unmodifiableList(this.delegate.elements);
    }

    @Override
    public final Object get(int i) {
        // The delegate's element is cast to String, so a non-String element fails here with
        // ClassCastException.
        return (String) this.delegate.get(i);
    }

    @Override
    public final ByteChunk getEntry(int i) {
        return this.delegate.getEntry(i);
    }

    @Override
    public final UnmodifiableStringList freeze() {
        return this;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new EntryListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
