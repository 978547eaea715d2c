package unnamed;

public abstract class PageSource {
    /**
     * Suspending load of one page by id and key.
     */
    public abstract Object loadPage(long id, l41 continuation, String key);
    public abstract FlowTransformer findPageInfo(long id, String key);
    public abstract Object fetchPages(SyncStateEntity entity, l41 continuation);
}
