/*
 * Live list view of a source list through a mapper: elements are converted on each access and are
 * not stored. Size, emptiness, iteration and removals go straight to the source, so changes on
 * either side show through the other.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class MappedList<F, T> extends AbstractList<T> implements RandomAccess, Serializable {
    public final List<F> source;

    public final Mapper<? super F, ? extends T> mapper;

    public MappedList(List<F> list, Mapper<? super F, ? extends T> mapper) {
        Objects.requireNonNull(list);
        this.source = list;
        this.mapper = mapper;
    }

    @Override
    public final T get(int i) {
        // The mapper runs on every get, so reading the same index twice calls it twice.
        return (T) this.mapper.apply(this.source.get(i));
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator<T> iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator<T> listIterator(int i) {
        return new MappedListIterator(this, this.source.listIterator(i), (byte) 0);
    }

    @Override
    public final T remove(int i) {
        // The element is removed from the source and returned after mapping.
        return (T) this.mapper.apply(this.source.remove(i));
    }

    @Override
    public final void removeRange(int i, int i2) {
        // Clearing the sublist view removes indexes i up to but not including i2 from the source
        // list.
        this.source.subList(i, i2).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
