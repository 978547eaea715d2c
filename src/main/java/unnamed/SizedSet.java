/*
 * Abstract set whose size() is whatever the subclass's count() returns; AbstractSet supplies the
 * other set operations on top of the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, MappedMarker {
    public SizedSet() {}

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();

    public SizedSet(int i) {}
}
