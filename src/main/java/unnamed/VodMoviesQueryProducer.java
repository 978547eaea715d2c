/*
 * Builds the movie-list query for one playlist: variant 0 limits rows to the category ids in
 * queryParams, and any other variant lists every category. Both forms skip soft-deleted rows, hide
 * movies in categories locked for a profile or marked adult unless the matching bound flag is 1,
 * and order by the sortBy key. The SQL and a binder carrying the playlist id, query parameters and
 * sortBy go into a RoomQuery over the DAO's database.
 */
package unnamed;

import java.util.List;

public final class VodMoviesQueryProducer
implements Provider3 {
    public final byte variant;
    public final VodRepository daoHolder;
    public final long playlistId;
    public final CachedItem queryParams;
    public final String sortBy;

    @Override
    public final Object get() {
        byte variant = this.variant;
        CachedItem queryParams = this.queryParams;
        VodRepository daoHolder = this.daoHolder;
        switch (variant) {
            case 0: {
                VodMovieDao vodMovieDao = daoHolder.streamSource;
                long timestamp = queryParams.timestamp;
                List categoryIds = queryParams.categoryIds;
                int paramOffset = queryParams.paramOffset;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SELECT * FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.categoryId IN (");
                // One placeholder per category id, so this form has n + 8: the playlist id, n ids,
                // the lock bypass flag, the profile id, the adult flag and four sort keys; three
                // ids give 11.
                int n = categoryIds.size();
                PlaceholderHelper.appendPlaceholders(n, stringBuilder);
                stringBuilder.append(") AND (");
                stringBuilder.append("?");
                stringBuilder.append(" = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ");
                SqlBuilderFactory.appendAll(stringBuilder, "?",
                        " AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (",
                        "?",
                        " = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY CASE WHEN ");
                // Each CASE yields a value only when its bound key matches, so for 'year' the
                // name, rating and added CASEs are NULL on every row and rows sort by year
                // descending, ties by sortOrder; SQLite places NULL years last in descending
                // order.
                SqlBuilderFactory.appendAll(stringBuilder, "?", " = 'name' THEN title END COLLATE NOCASE ASC, CASE WHEN ", "?",
                        " = 'rating' THEN rating END DESC, CASE WHEN ");
                String sql = SqlBuilderFactory.appendAllToString(stringBuilder, "?", " = 'year' THEN year END DESC, CASE WHEN ", "?",
                        " = 'added' THEN addedAt END DESC, sortOrder ASC");
                // The binder is given n alongside the ids, matching the count of IN placeholders
                // written above.
                SimpleSql query = new SimpleSql(sql, new CategoryQueryBinder(this.playlistId, categoryIds, n, paramOffset, timestamp, this.sortBy, (byte) 4));
                gm6 database = vodMovieDao.__db;
                // Names all three tables the SQL reads.
                String[] tables = {"vod_movies", "locked_categories", "categories"};
                return new RoomQuery(query, vodMovieDao, database, tables, (byte) 1);
            }
            default: {
                VodMovieDao vodMovieDao = daoHolder.streamSource;
                long timestamp = queryParams.timestamp;
                int paramOffset = queryParams.paramOffset;
                // Same filters and ordering without the category list, leaving 8 placeholders.
                SimpleSql query = new SimpleSql("SELECT * FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY CASE WHEN ? = 'name' THEN title END COLLATE NOCASE ASC, CASE WHEN ? = 'rating' THEN rating END DESC, CASE WHEN ? = 'year' THEN year END DESC, CASE WHEN ? = 'added' THEN addedAt END DESC, sortOrder ASC",
                        new PlaylistQuery(this.playlistId, paramOffset, timestamp, this.sortBy, (byte) 7));
                gm6 database = vodMovieDao.__db;
                String[] tables = {"vod_movies", "locked_categories", "categories"};
                return new RoomQuery(query, vodMovieDao, database, tables, (byte) 0);
            }
        }
    }

    public VodMoviesQueryProducer(VodRepository vodRepository, long l, CachedItem cachedItem, String string, byte f) {
        this.variant = f;
        this.daoHolder = vodRepository;
        this.playlistId = l;
        this.queryParams = cachedItem;
        this.sortBy = string;
    }
}
