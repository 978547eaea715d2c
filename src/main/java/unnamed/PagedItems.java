/*
 * Exposes the list held in a Compose state holder by count and index.
 */
package unnamed;

import java.util.List;

/**
 * The guide's channels as the screen collects them (paging-compose's LazyPagingItems is not
 * served; the view model hands the window's channels as one list): the collected state's items.
 */
public final class PagedItems {
    private final ValueHolder state;

    public PagedItems(ValueHolder state) { this.state = state; }

    @SuppressWarnings("unchecked")
    private List<Object> items() { return (List<Object>) state.getValue(); }

    public int getItemCount() { return items().size(); }

    public Object get(int index) { return items().get(index); }
}
