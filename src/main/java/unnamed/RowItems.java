/*
 * Exposes a backing list through AbstractList, so reads see its current contents, and add, set and
 * remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A home row's items as the screen reads them (c23: a read-only List). */
public final class RowItems extends AbstractList implements c23 {
    private final List<?> items;

    public RowItems(List<?> items) { this.items = items; }

    @Override public Object get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
}
