/*
 * Collects the flow as Compose state and wraps it, so each read through the PagedItems sees the
 * latest list.
 */
package unnamed;

/** Collects the view model's channel list flow (a StateFlow) into {@link PagedItems}. */
public final class Paging {
    private Paging() { }

    public static PagedItems collectAsPagedItems(Object flow, Object composer) { return new PagedItems(ComposeOps.collectAsState(flow, composer)); }
}
