/*
 * Holds captured arguments and acts on them by kind when get is called. Kind 0 builds an
 * observable query for one category's series, and kind 1 builds the same for movies. Any other
 * kind launches a content load in the view model's scope and returns Unit. The fields are typed
 * Object and cast in each branch, so every kind expects its own types in source, filter, sort and
 * language, and a mismatch fails with a ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class QueryFactory implements Provider3 {
    public final byte kind;
    public final Object source;
    public final long id;
    public final Object filter;
    public final Object sort;
    public final Object language;

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object sort = this.sort;
        Object language = this.language;
        Object filter = this.filter;
        Object source = this.source;
        long id = this.id;
        switch (kind) {
            case 0:
                {
                    FlowQuery flowQuery = ((SeriesRepository) source).getSeriesQueries();
                    CachedItem item = (CachedItem) filter;
                    long pid = item.playlistId;
                    String str = (String) sort;
                    String str2 = (String) language;
                    int flag = item.flag;
                    // Both strings must be non-null; a null sort or language throws before any SQL
                    // is built.
                    str.getClass();
                    str2.getClass();
                    // Each "? = 1 OR NOT EXISTS" clause lets a flag argument skip a filter: the
                    // first hides categories this profile has locked, and the second hides adult
                    // categories. The ORDER BY picks one key by matching a string argument against
                    // 'name', 'rating' or 'year'. Any other value leaves every CASE null, so rows
                    // fall back to sortOrder.
                    SimpleSql simpleSql = new SimpleSql("SELECT * FROM vod_series v WHERE v.playlistId = ? AND v.categoryId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'series' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'series' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY CASE WHEN ? = 'name' THEN title END COLLATE NOCASE ASC, CASE WHEN ? = 'rating' THEN rating END DESC, CASE WHEN ? = 'year' THEN year END DESC, sortOrder ASC", new QueryArgs(id, str, flag, pid, str2, (byte) 0));
                    return new SeriesQuery(simpleSql, flowQuery, flowQuery.repository, new String[]{"vod_series", "locked_categories", "categories"}, (byte) 2);
                }
            case 1:
                {
                    VodMovieDao vodMovieDao = ((VodRepository) source).streamSource;
                    CachedItem item = (CachedItem) filter;
                    long pid = item.playlistId;
                    String str3 = (String) sort;
                    String str4 = (String) language;
                    int flag = item.flag;
                    str3.getClass();
                    str4.getClass();
                    // Uses the same filters as the series query, with type 'vod' instead of
                    // 'series', plus an 'added' sort on addedAt, newest first.
                    SimpleSql simpleSql = new SimpleSql("SELECT * FROM vod_movies v WHERE v.playlistId = ? AND v.categoryId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY CASE WHEN ? = 'name' THEN title END COLLATE NOCASE ASC, CASE WHEN ? = 'rating' THEN rating END DESC, CASE WHEN ? = 'year' THEN year END DESC, CASE WHEN ? = 'added' THEN addedAt END DESC, sortOrder ASC", new QueryArgs(id, str3, flag, pid, str4, (byte) 1));
                    return new RoomQuery(simpleSql, vodMovieDao, vodMovieDao.database, new String[]{"vod_movies", "locked_categories", "categories"}, (byte) 2);
                }
            default:
                {
                    ContentViewModel viewModel = (ContentViewModel) source;
                    long longValue = (Long) filter;
                    // The ValueState is read once, when get is called, so a later change to it
                    // does not reach this load.
                    String value = (String) ((ValueState) language).getValue();
                    String text = ((TextItem) sort).text;
                    value.getClass();
                    text.getClass();
                    CancellationCheck.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new ContentLoader(viewModel, id, longValue, value, text, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }

    public QueryFactory(Object source, long id, Object filter, Object sort, Object language, byte kind) {
        this.kind = kind;
        this.source = source;
        this.id = id;
        this.filter = filter;
        this.sort = sort;
        this.language = language;
    }
}
