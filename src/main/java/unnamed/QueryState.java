/*
 * Immutable snapshot of one paged query: the items and keys loaded so far, the offset and limit of
 * the window, the total and the number of loads.
 */
package unnamed;

import java.util.List;

/** One page query's state: loaded items and keys, the window (offset, limit), the total and the load count. */
public final class QueryState {
    /**
     * The lists are raw and stored as given; the constructor makes no copy and no size check.
     */
    public final List items;
    public final List keys;
    public final int offset;
    public final int limit;
    public final int total;
    public final int count;

    public QueryState(List items, List keys, int offset, int limit, int total, int count) {
        this.items = items;
        this.keys = keys;
        this.offset = offset;
        this.limit = limit;
        this.total = total;
        this.count = count;
    }
}
