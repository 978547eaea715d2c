/*
 * Wraps another iterator and passes each element through transform, which by default treats the
 * element as a Map.Entry and yields its value. Subclasses can override transform. hasNext and
 * remove go straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class MappedValueIterator implements Iterator {
    public final Iterator base;

    public Object transform(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public MappedValueIterator(Iterator delegate) {
        // Fails at construction if delegate is null, rather than on first use.
        delegate.getClass();
        this.base = delegate;
    }

    @Override
    public final boolean hasNext() {
        return base.hasNext();
    }

    @Override
    public final Object next() {
        return transform(base.next());
    }

    @Override
    public final void remove() {
        base.remove();
    }
}
