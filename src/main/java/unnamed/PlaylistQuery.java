/*
 * Runs one of several parameterised database operations, chosen by the kind byte, using the two
 * long fields, the int field and the text field as parameters. For kinds that prepare, read and
 * close their own statement, runQuery receives an open connection. For kinds that only bind
 * values, it receives a statement the caller already prepared, and running and closing it are left
 * to the caller. Reading kinds map rows into entities: a single channel with its favorite flag, or
 * lists of series, channels, programmes or movies from a full-text search. Any other kind rebases
 * a history entry against an offset held by a task queue passed in as the text field.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaylistQuery implements ValueFunction {
    /**
     * Selects the runQuery branch: 0 through 7 each pick a fixed query or binding, and any other
     * value falls to the history-entry branch.
     */
    public final byte kind;
    public final long playlistId;
    /**
     * Its meaning depends on kind: a channel number for kind 0, a bound value for kinds 1, 6 and
     * 7, and a flag for kinds 2 to 5 where 1 lifts the locked-category and adult filters. The
     * default branch passes it to HistoryEntry.copy.
     */
    public final int number;
    public final long profileId;
    /**
     * Typed Object so that it can also hold the SerialTaskQueue the default branch casts it to;
     * every other branch casts it to String.
     */
    public final Object text;

    /**
     * Always builds kind 0, the single-channel lookup.
     */
    public PlaylistQuery(long playlistId, long profileId, int number, String text) {
        this.kind = (byte) 0;
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.number = number;
        this.text = text;
    }

    @Override // unnamed.ValueFunction
    public final Object runQuery(Object obj) {
        // Copies the fields into locals. Each branch then renames them for its own parameter
        // roles, and those roles differ from branch to branch.
        byte kind = this.kind;
        int number = this.number;
        Object text = this.text;
        long profileId = this.profileId;
        long playlistId = this.playlistId;
        switch (kind) {
            case 0: {
                // In this branch the playlistId field is bound as the profile id for the favorites
                // and hidden checks, and the profileId field as the channel's playlist id.
                long favoritesProfileId = playlistId;
                long channelPlaylistId = profileId;
                int channelNumber = number;
                String categoryId = (String) text;
                DbConnection connection = (DbConnection) obj;
                // Calling getClass() here only forces a NullPointerException when no connection
                // was passed, before anything is prepared.
                connection.getClass();
                // Returns at most one row, the match with the lowest sortOrder. Deleted channels
                // and channels hidden for the bound profile are skipped, and isFavorite is
                // computed per row as 0 or 1.
                DbStatement statement = connection.prepare("SELECT l.*, EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId) AS isFavorite FROM live_channels l WHERE l.playlistId = ? AND l.number = ? AND l.categoryId = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) ORDER BY l.sortOrder LIMIT 1");
                try {
                    // Positions 1 and 5 take the same profile value, because the favorites and
                    // hidden-channel subqueries each need it.
                    statement.bindLong(1, favoritesProfileId);
                    statement.bindLong(2, channelPlaylistId);
                    statement.bindLong(3, channelNumber);
                    statement.bindText(4, categoryId);
                    statement.bindLong(5, favoritesProfileId);
                    // Column indexes are looked up by name once, before any row is read, so the
                    // mapping below follows column names rather than positions within l.*.
                    int playlistIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "playlistId");
                    int streamIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "streamId");
                    int numberColumn = CursorColumns.getColumnIndexOrThrow(statement, "number");
                    int nameColumn = CursorColumns.getColumnIndexOrThrow(statement, "name");
                    int logoUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "logoUrl");
                    int epgChannelIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "epgChannelId");
                    int categoryIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "categoryId");
                    int hasCatchUpColumn = CursorColumns.getColumnIndexOrThrow(statement, "hasCatchUp");
                    int catchUpDaysColumn = CursorColumns.getColumnIndexOrThrow(statement, "catchUpDays");
                    int addedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "addedAt");
                    int sortOrderColumn = CursorColumns.getColumnIndexOrThrow(statement, "sortOrder");
                    int hashColumn = CursorColumns.getColumnIndexOrThrow(statement, "hash");
                    int streamUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "streamUrl");
                    int deletedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "deletedAt");
                    int isFavoriteColumn = CursorColumns.getColumnIndexOrThrow(statement, "isFavorite");
                    // Stays null when no row matches, and that null is what the caller gets back.
                    ChannelWithFavorite channelWithFavorite = null;
                    // Only one step is taken; LIMIT 1 already guarantees there is at most one row.
                    if (statement.step()) {
                        // isFavorite comes from the EXISTS expression, so it is 1 or 0, and any
                        // nonzero value counts as true.
                        boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        long rowStreamId = statement.getLong(streamIdColumn);
                        // Nullable columns are checked with isNull first so that SQL NULL becomes
                        // a Java null. Name, hasCatchUp, catchUpDays, sortOrder and hash are read
                        // without that check.
                        Integer rowNumber = !statement.isNull(numberColumn) ? Integer.valueOf((int) statement.getLong(numberColumn)) : null;
                        String rowName = statement.getText(nameColumn);
                        String rowLogoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                        String rowEpgChannelId = statement.isNull(epgChannelIdColumn) ? null : statement.getText(epgChannelIdColumn);
                        String rowCategoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                        boolean rowHasCatchUp = ((int) statement.getLong(hasCatchUpColumn)) != 0;
                        int rowCatchUpDays = (int) statement.getLong(catchUpDaysColumn);
                        // addedAt and deletedAt stay boxed as Long so that an absent time can be
                        // null.
                        Long rowAddedAt = !statement.isNull(addedAtColumn) ? Long.valueOf(statement.getLong(addedAtColumn)) : null;
                        int rowSortOrder = (int) statement.getLong(sortOrderColumn);
                        long rowHash = statement.getLong(hashColumn);
                        String rowStreamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                        Long rowDeletedAt = !statement.isNull(deletedAtColumn) ? Long.valueOf(statement.getLong(deletedAtColumn)) : null;
                        ChannelEntity channelEntity = new ChannelEntity(rowPlaylistId, rowStreamId, rowNumber, rowName, rowLogoUrl, rowEpgChannelId, rowCategoryId, rowHasCatchUp, rowCatchUpDays, rowAddedAt, rowSortOrder, rowHash, rowStreamUrl, rowDeletedAt);
                        channelWithFavorite = new ChannelWithFavorite(channelEntity, isFavorite);
                    }
                    return channelWithFavorite;
                } finally {
                    // The statement is closed on every exit, including when binding or reading
                    // throws.
                    statement.close();
                }
            }
            // Binds only: obj is a statement the caller prepared, and it is neither stepped nor
            // closed here.
            case 1: {
                long firstId = playlistId;
                long secondId = profileId;
                String value = (String) text;
                DbStatement statement = (DbStatement) obj;
                statement.getClass();
                // The playlistId field fills positions 1, 4, 5 and 7, the profileId field position
                // 2, the text position 3, and the number positions 6 and 8. The caller's SQL has
                // to line up with these eight placeholders in this order.
                statement.bindLong(1, firstId);
                statement.bindLong(2, secondId);
                statement.bindText(3, value);
                statement.bindLong(4, firstId);
                statement.bindLong(5, firstId);
                // The number is widened to long once and bound at both position 6 and position 8.
                long numberValue = number;
                statement.bindLong(6, numberValue);
                statement.bindLong(7, firstId);
                statement.bindLong(8, numberValue);
                // Returns the shared unit marker, because the only work is the binding done on the
                // statement.
                return UnitValue.INSTANCE;
            }
            case 2: {
                long seriesPlaylistId = playlistId;
                String matchQuery = (String) text;
                // An allowFlag of 1 makes both '? = 1 OR' guards true, so series in locked and
                // adult categories are included; any other value applies both filters.
                long allowFlag = number;
                long lockProfileId = profileId;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // The search_index subquery caps full-text hits at 50 before the deletedAt and
                // category filters apply, so fewer than 50 series can come back even when more
                // match. refKey is cast to INTEGER to compare it with seriesId.
                DbStatement statement = connection.prepare("SELECT v.* FROM vod_series v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.seriesId IN (SELECT CAST(refKey AS INTEGER) FROM search_index WHERE search_index MATCH ? AND kind = 'SERIES' AND playlistId = ? LIMIT 50) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'series' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'series' AND c.categoryId = v.categoryId AND c.isAdult = 1))");
                try {
                    // Order: playlist, match text, playlist again for the index, allow flag,
                    // profile for the locked-category check, then allow flag again.
                    statement.bindLong(1, seriesPlaylistId);
                    statement.bindText(2, matchQuery);
                    statement.bindLong(3, seriesPlaylistId);
                    statement.bindLong(4, allowFlag);
                    statement.bindLong(5, lockProfileId);
                    statement.bindLong(6, allowFlag);
                    int playlistIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "playlistId");
                    int seriesIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "seriesId");
                    int titleColumn = CursorColumns.getColumnIndexOrThrow(statement, "title");
                    int posterUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "posterUrl");
                    int plotColumn = CursorColumns.getColumnIndexOrThrow(statement, "plot");
                    int castColumn = CursorColumns.getColumnIndexOrThrow(statement, "cast");
                    int genreColumn = CursorColumns.getColumnIndexOrThrow(statement, "genre");
                    int trailerYoutubeColumn = CursorColumns.getColumnIndexOrThrow(statement, "trailerYoutube");
                    int backdropUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "backdropUrl");
                    int ratingColumn = CursorColumns.getColumnIndexOrThrow(statement, "rating");
                    int yearColumn = CursorColumns.getColumnIndexOrThrow(statement, "year");
                    int categoryIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "categoryId");
                    int sortOrderColumn = CursorColumns.getColumnIndexOrThrow(statement, "sortOrder");
                    int hashColumn = CursorColumns.getColumnIndexOrThrow(statement, "hash");
                    int detailsFetchedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "detailsFetchedAt");
                    int deletedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "deletedAt");
                    // An empty list, never null, comes back when nothing matches.
                    ArrayList results = new ArrayList();
                    // Rows are appended in whatever order the database yields, since this query
                    // has no ORDER BY.
                    while (statement.step()) {
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        long rowSeriesId = statement.getLong(seriesIdColumn);
                        String rowTitle = statement.getText(titleColumn);
                        String rowPosterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                        String rowPlot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                        String rowCast = statement.isNull(castColumn) ? null : statement.getText(castColumn);
                        String rowGenre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                        String rowTrailerYoutube = statement.isNull(trailerYoutubeColumn) ? null : statement.getText(trailerYoutubeColumn);
                        String rowBackdropUrl = statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn);
                        // Rating is read as a double, and year is narrowed from long to int.
                        Double rowRating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                        Integer rowYear = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                        String rowCategoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                        int rowSortOrder = (int) statement.getLong(sortOrderColumn);
                        long rowHash = statement.getLong(hashColumn);
                        Long rowDetailsFetchedAt = statement.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(statement.getLong(detailsFetchedAtColumn));
                        Long rowDeletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                        SeriesEntity seriesEntity = new SeriesEntity(rowPlaylistId, rowSeriesId, rowTitle, rowPosterUrl, rowPlot, rowCast, rowGenre, rowTrailerYoutube, rowBackdropUrl, rowRating, rowYear, rowCategoryId, rowSortOrder, rowHash, rowDetailsFetchedAt, rowDeletedAt);
                        results.add(seriesEntity);
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                long channelPlaylistId = playlistId;
                // Unlike the series and movie searches, hidden and locked channels are always
                // excluded for the profile. Here allowFlag lifts only the locked-category and
                // adult-category filters.
                String matchQuery = (String) text;
                long lockProfileId = profileId;
                long allowFlag = number;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // Same 50-hit cap on the LIVE index entries, with refKey cast to INTEGER to
                // compare it with streamId.
                DbStatement statement = connection.prepare("SELECT l.* FROM live_channels l WHERE l.playlistId = ? AND l.deletedAt IS NULL AND l.streamId IN (SELECT CAST(refKey AS INTEGER) FROM search_index WHERE search_index MATCH ? AND kind = 'LIVE' AND playlistId = ? LIMIT 50) AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1))");
                try {
                    statement.bindLong(1, channelPlaylistId);
                    statement.bindText(2, matchQuery);
                    statement.bindLong(3, channelPlaylistId);
                    // lockProfileId fills positions 4, 5 and 7 for the hidden, locked-channel and
                    // locked-category checks; allowFlag fills 6 and 8.
                    statement.bindLong(4, lockProfileId);
                    statement.bindLong(5, lockProfileId);
                    statement.bindLong(6, allowFlag);
                    statement.bindLong(7, lockProfileId);
                    statement.bindLong(8, allowFlag);
                    int playlistIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "playlistId");
                    int streamIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "streamId");
                    int numberColumn = CursorColumns.getColumnIndexOrThrow(statement, "number");
                    int nameColumn = CursorColumns.getColumnIndexOrThrow(statement, "name");
                    int logoUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "logoUrl");
                    int epgChannelIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "epgChannelId");
                    int categoryIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "categoryId");
                    int hasCatchUpColumn = CursorColumns.getColumnIndexOrThrow(statement, "hasCatchUp");
                    int catchUpDaysColumn = CursorColumns.getColumnIndexOrThrow(statement, "catchUpDays");
                    int addedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "addedAt");
                    int sortOrderColumn = CursorColumns.getColumnIndexOrThrow(statement, "sortOrder");
                    int hashColumn = CursorColumns.getColumnIndexOrThrow(statement, "hash");
                    int streamUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "streamUrl");
                    int deletedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "deletedAt");
                    ArrayList results = new ArrayList();
                    // There is no ORDER BY here either, so list order is whatever the database
                    // returns.
                    while (statement.step()) {
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        long rowStreamId = statement.getLong(streamIdColumn);
                        // Same channel mapping as kind 0, but without the favorite flag, so each
                        // row becomes a bare ChannelEntity.
                        Integer rowNumber = statement.isNull(numberColumn) ? null : Integer.valueOf((int) statement.getLong(numberColumn));
                        String rowName = statement.getText(nameColumn);
                        String rowLogoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                        String rowEpgChannelId = statement.isNull(epgChannelIdColumn) ? null : statement.getText(epgChannelIdColumn);
                        String rowCategoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                        boolean rowHasCatchUp = ((int) statement.getLong(hasCatchUpColumn)) != 0;
                        int rowCatchUpDays = (int) statement.getLong(catchUpDaysColumn);
                        Long rowAddedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                        int rowSortOrder = (int) statement.getLong(sortOrderColumn);
                        long rowHash = statement.getLong(hashColumn);
                        String rowStreamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                        Long rowDeletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                        ChannelEntity channelEntity = new ChannelEntity(rowPlaylistId, rowStreamId, rowNumber, rowName, rowLogoUrl, rowEpgChannelId, rowCategoryId, rowHasCatchUp, rowCatchUpDays, rowAddedAt, rowSortOrder, rowHash, rowStreamUrl, rowDeletedAt);
                        results.add(channelEntity);
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                long programmePlaylistId = playlistId;
                String matchQuery = (String) text;
                long lockProfileId = profileId;
                long allowFlag = number;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // A programme matches when its channel id and start time, joined with '|', equal
                // an index refKey; for example, epgChannelId news and startEpochSec 1000 give
                // news|1000. It must also belong to at least one non-deleted, visible channel,
                // where an epg_mapping_overrides entry replaces the channel's own epgChannelId
                // through COALESCE.
                DbStatement statement = connection.prepare("SELECT p.* FROM epg_programmes p WHERE p.playlistId = ? AND (p.epgChannelId || '|' || p.startEpochSec) IN (SELECT refKey FROM search_index WHERE search_index MATCH ? AND kind = 'PROGRAMME' AND playlistId = ? LIMIT 50) AND EXISTS(SELECT 1 FROM live_channels c LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.deletedAt IS NULL AND COALESCE(o.epgChannelId, c.epgChannelId) = p.epgChannelId AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = c.playlistId AND h.profileId = ? AND h.streamId = c.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = c.playlistId AND lc.profileId = ? AND lc.streamId = c.streamId) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = c.playlistId AND t.type = 'live' AND t.categoryId = c.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories g WHERE g.playlistId = c.playlistId AND g.type = 'live' AND g.categoryId = c.categoryId AND g.isAdult = 1)))");
                try {
                    // The playlist id is bound three times (outer filter, index, channel
                    // subquery), the profile id at 5, 6 and 8, and allowFlag at 7 and 9.
                    statement.bindLong(1, programmePlaylistId);
                    statement.bindText(2, matchQuery);
                    statement.bindLong(3, programmePlaylistId);
                    statement.bindLong(4, programmePlaylistId);
                    statement.bindLong(5, lockProfileId);
                    statement.bindLong(6, lockProfileId);
                    statement.bindLong(7, allowFlag);
                    statement.bindLong(8, lockProfileId);
                    statement.bindLong(9, allowFlag);
                    int playlistIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "playlistId");
                    int epgChannelIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "epgChannelId");
                    int startEpochSecColumn = CursorColumns.getColumnIndexOrThrow(statement, "startEpochSec");
                    int endEpochSecColumn = CursorColumns.getColumnIndexOrThrow(statement, "endEpochSec");
                    int titleColumn = CursorColumns.getColumnIndexOrThrow(statement, "title");
                    int descriptionColumn = CursorColumns.getColumnIndexOrThrow(statement, "description");
                    int categoryColumn = CursorColumns.getColumnIndexOrThrow(statement, "category");
                    int hashColumn = CursorColumns.getColumnIndexOrThrow(statement, "hash");
                    ArrayList results = new ArrayList();
                    while (statement.step()) {
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        // epgChannelId and title are read without an isNull check, unlike
                        // description and category.
                        String rowEpgChannelId = statement.getText(epgChannelIdColumn);
                        long rowStartEpochSec = statement.getLong(startEpochSecColumn);
                        long rowEndEpochSec = statement.getLong(endEpochSecColumn);
                        String rowTitle = statement.getText(titleColumn);
                        String rowDescription = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                        String rowCategory = statement.isNull(categoryColumn) ? null : statement.getText(categoryColumn);
                        long rowHash = statement.getLong(hashColumn);
                        // The call passes the four long values first and the four strings after
                        // them, which is not the column order.
                        ResultRecord resultRecord = new ResultRecord(rowPlaylistId, rowStartEpochSec, rowEndEpochSec, rowHash, rowEpgChannelId, rowTitle, rowDescription, rowCategory);
                        results.add(resultRecord);
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                long moviePlaylistId = playlistId;
                String matchQuery = (String) text;
                // allowFlag stays an int here but binds the same way: 1 lifts the locked and adult
                // 'vod' category filters.
                int allowFlag = number;
                long lockProfileId = profileId;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // Same 50-hit cap and filter pattern as the series search, but against vod_movies,
                // keyed by streamId and with category type 'vod'.
                DbStatement statement = connection.prepare("SELECT v.* FROM vod_movies v WHERE v.playlistId = ? AND v.deletedAt IS NULL AND v.streamId IN (SELECT CAST(refKey AS INTEGER) FROM search_index WHERE search_index MATCH ? AND kind = 'MOVIE' AND playlistId = ? LIMIT 50) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1))");
                try {
                    statement.bindLong(1, moviePlaylistId);
                    statement.bindText(2, matchQuery);
                    statement.bindLong(3, moviePlaylistId);
                    int allowValue = allowFlag;
                    statement.bindLong(4, allowValue);
                    long profileValue = lockProfileId;
                    statement.bindLong(5, profileValue);
                    statement.bindLong(6, allowValue);
                    int playlistIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "playlistId");
                    int streamIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "streamId");
                    int titleColumn = CursorColumns.getColumnIndexOrThrow(statement, "title");
                    int posterUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "posterUrl");
                    int containerExtensionColumn = CursorColumns.getColumnIndexOrThrow(statement, "containerExtension");
                    int ratingColumn = CursorColumns.getColumnIndexOrThrow(statement, "rating");
                    int yearColumn = CursorColumns.getColumnIndexOrThrow(statement, "year");
                    int addedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "addedAt");
                    int categoryIdColumn = CursorColumns.getColumnIndexOrThrow(statement, "categoryId");
                    int sortOrderColumn = CursorColumns.getColumnIndexOrThrow(statement, "sortOrder");
                    int hashColumn = CursorColumns.getColumnIndexOrThrow(statement, "hash");
                    int streamUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "streamUrl");
                    int plotColumn = CursorColumns.getColumnIndexOrThrow(statement, "plot");
                    int castColumn = CursorColumns.getColumnIndexOrThrow(statement, "cast");
                    int genreColumn = CursorColumns.getColumnIndexOrThrow(statement, "genre");
                    int trailerYoutubeColumn = CursorColumns.getColumnIndexOrThrow(statement, "trailerYoutube");
                    int backdropUrlColumn = CursorColumns.getColumnIndexOrThrow(statement, "backdropUrl");
                    int detailsFetchedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "detailsFetchedAt");
                    int deletedAtColumn = CursorColumns.getColumnIndexOrThrow(statement, "deletedAt");
                    ArrayList results = new ArrayList();
                    while (statement.step()) {
                        long rowPlaylistId = statement.getLong(playlistIdColumn);
                        long rowStreamId = statement.getLong(streamIdColumn);
                        String rowTitle = statement.getText(titleColumn);
                        String rowPosterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                        // containerExtension is read without an isNull check, as are title,
                        // sortOrder and hash.
                        String rowContainerExtension = statement.getText(containerExtensionColumn);
                        Double rowRating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                        Integer rowYear = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                        Long rowAddedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                        String rowCategoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                        int rowSortOrder = (int) statement.getLong(sortOrderColumn);
                        long rowHash = statement.getLong(hashColumn);
                        String rowStreamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                        String rowPlot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                        String rowCast = statement.isNull(castColumn) ? null : statement.getText(castColumn);
                        String rowGenre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                        String rowTrailerYoutube = statement.isNull(trailerYoutubeColumn) ? null : statement.getText(trailerYoutubeColumn);
                        String rowBackdropUrl = statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn);
                        Long rowDetailsFetchedAt = statement.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(statement.getLong(detailsFetchedAtColumn));
                        Long rowDeletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                        VodMovieEntity vodMovieEntity = new VodMovieEntity(rowPlaylistId, rowStreamId, rowTitle, rowPosterUrl, rowContainerExtension, rowRating, rowYear, rowAddedAt, rowCategoryId, rowSortOrder, rowHash, rowStreamUrl, rowPlot, rowCast, rowGenre, rowTrailerYoutube, rowBackdropUrl, rowDetailsFetchedAt, rowDeletedAt);
                        results.add(vodMovieEntity);
                    }
                    // Empty when nothing matches; order follows the database, since there is no
                    // ORDER BY.
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                // Binds only, like kind 1: playlistId at 1, number at 2 and 4, profileId at 3, and
                // the text at 5, 6 and 7. Nothing here steps or closes the statement.
                DbStatement statement = (DbStatement) obj;
                long secondId = profileId;
                long numberValue = number;
                String value = (String) text;
                statement.getClass();
                statement.bindLong(1, playlistId);
                statement.bindLong(2, numberValue);
                statement.bindLong(3, secondId);
                statement.bindLong(4, numberValue);
                statement.bindText(5, value);
                statement.bindText(6, value);
                statement.bindText(7, value);
                return UnitValue.INSTANCE;
            }
            case 7: {
                // Identical to kind 6 except that the text also fills position 8, so the caller's
                // statement has eight placeholders.
                DbStatement statement = (DbStatement) obj;
                long secondId = profileId;
                long numberValue = number;
                String value = (String) text;
                statement.getClass();
                statement.bindLong(1, playlistId);
                statement.bindLong(2, numberValue);
                statement.bindLong(3, secondId);
                statement.bindLong(4, numberValue);
                statement.bindText(5, value);
                statement.bindText(6, value);
                statement.bindText(7, value);
                statement.bindText(8, value);
                return UnitValue.INSTANCE;
            }
            default: {
                // Here text holds the queue, and only the constructor whose text parameter is
                // Object can supply one; obj is the entry to adjust.
                SerialTaskQueue queue = (SerialTaskQueue) text;
                HistoryEntry state = (HistoryEntry) obj;
                state.getClass();
                // Only states without a marker get a value derived from the queue's stored offset
                if (state.marker == null) {
                    long offset;
                    // The lookup and the fallback both happen under the queue's lock, so the
                    // stored map and lastVersion are read within one locked step.
                    synchronized (queue.lock) {
                        // profileId is boxed to a Long key; when the map has no entry for it,
                        // lastVersion is used as the offset.
                        Long stored = (Long) queue.valuesByKey.get(profileId);
                        offset = stored != null ? stored.longValue() : queue.lastVersion;
                    }
                    // The new value is playlistId minus the offset; for example, 5000 minus a
                    // stored 1200 gives 3800. The number field is passed to copy alongside it.
                    state = HistoryEntry.copy(state, null, null, 0, playlistId - offset, number, null, null, null, null, null, null, null, null, 0,
                            null, 0, 1048191);
                }
                // An entry that already has a marker comes back as the same instance, untouched.
                return state;
            }
        }
    }

    /**
     * Always builds kind 1, the eight-parameter binding; it differs from the first constructor
     * only in parameter order.
     */
    public PlaylistQuery(long playlistId, long profileId, String text, int number) {
        this.kind = (byte) 1;
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.text = text;
        this.number = number;
    }

    /**
     * The caller picks the kind, with a String text; it is told apart from the other overloads by
     * parameter order.
     */
    public PlaylistQuery(long playlistId, int number, long profileId, String text, byte kind) {
        this.kind = kind;
        this.playlistId = playlistId;
        this.number = number;
        this.profileId = profileId;
        this.text = text;
    }

    /**
     * The only constructor whose text parameter is Object, so it is the one that can build the
     * default branch with a SerialTaskQueue.
     */
    public PlaylistQuery(long playlistId, Object text, long profileId, int number, byte kind) {
        this.kind = kind;
        this.playlistId = playlistId;
        this.text = text;
        this.profileId = profileId;
        this.number = number;
    }

    /**
     * Another constructor where the caller picks the kind and text is a String, distinguished only
     * by the order of its parameters.
     */
    public PlaylistQuery(long playlistId, String text, int number, long profileId, byte kind) {
        this.kind = kind;
        this.playlistId = playlistId;
        this.text = text;
        this.number = number;
        this.profileId = profileId;
    }
}
