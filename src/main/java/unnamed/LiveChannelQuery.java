/*
 * Runs one of several database reads chosen by kind, using the five captured numbers as SQL
 * parameters. Kinds 0 and 1 fetch at most one live channel with a favorite flag. Kind 3 fetches up
 * to 20 movies ranked by play history, and any kind other than 0 to 3 counts watched episodes of
 * one season. Kind 2 only binds parameters on a statement handed in by the caller. For the other
 * kinds the argument must be a DbConnection, and the statement is prepared, bound, read and closed
 * within the one call; any throwable is rethrown unchanged.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LiveChannelQuery implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 falls through to the episode count.
     */
    public final byte kind;
    /**
     * The four numbers fill SQL placeholders by position, not by what their names suggest; each
     * branch below states which placeholder takes which field.
     */
    public final long offset;
    public final long playlistId;
    public final long profileId;
    public final int type;

    /**
     * Three long parameters come first in a row (offset, playlistId, profileId), so swapping them
     * at a call site compiles without complaint and silently changes the query.
     */
    public LiveChannelQuery(long offset, long playlistId, long profileId, int type, byte kind) {
        this.kind = kind;
        this.offset = offset;
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.type = type;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and a checked exception leaves
        // without being wrapped or declared; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Each branch casts the argument to the type it needs, so the wrong type for the kind fails
     * with ClassCastException, and a null argument fails with NullPointerException from getClass.
     */
    @Override
    public final Object invoke(Object connection) {
        try {
            final byte kind = this.kind;
            int type = this.type;
            long profileId = this.profileId;
            long playlistId = this.playlistId;
            long offset = this.offset;
            switch (kind) {
                case 0: {
                    DbConnection dbConnection = (DbConnection) connection;
                    dbConnection.getClass();
                    // Finds the channel with a given number inside one custom group, skipping
                    // deleted and hidden channels; when several match, LIMIT 1 after ORDER BY
                    // m.sortOrder keeps the one with the lowest sortOrder.
                    DbStatement statement = dbConnection.prepare("SELECT l.*, EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId) AS isFavorite FROM live_channels l INNER JOIN group_members m ON m.playlistId = l.playlistId AND m.streamId = l.streamId AND m.groupId = ? INNER JOIN custom_groups g ON g.groupId = m.groupId AND g.profileId = ? WHERE l.playlistId = ? AND l.number = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) ORDER BY m.sortOrder LIMIT 1");
                    try {
                        // Placeholders 1, 3 and 6 (the favorites, custom_groups and
                        // hidden_channels profile checks) take offset. Placeholder 2 (the group
                        // id) takes playlistId, 4 (l.playlistId) takes profileId and 5 (l.number)
                        // takes type.
                        statement.bindLong(1, offset);
                        statement.bindLong(2, playlistId);
                        statement.bindLong(3, offset);
                        statement.bindLong(4, profileId);
                        statement.bindLong(5, type);
                        statement.bindLong(6, offset);
                        // Column positions are looked up by name once, before any row is read,
                        // because the query selects l.* plus the computed isFavorite column.
                        int playlistIdIndex = CursorColumns.columnIndex(statement, "playlistId");
                        int streamIdIndex = CursorColumns.columnIndex(statement, "streamId");
                        int numberIndex = CursorColumns.columnIndex(statement, "number");
                        int nameIndex = CursorColumns.columnIndex(statement, "name");
                        int logoUrlIndex = CursorColumns.columnIndex(statement, "logoUrl");
                        int epgChannelIdIndex = CursorColumns.columnIndex(statement, "epgChannelId");
                        int categoryIdIndex = CursorColumns.columnIndex(statement, "categoryId");
                        int hasCatchUpIndex = CursorColumns.columnIndex(statement, "hasCatchUp");
                        int catchUpDaysIndex = CursorColumns.columnIndex(statement, "catchUpDays");
                        int addedAtIndex = CursorColumns.columnIndex(statement, "addedAt");
                        int sortOrderIndex = CursorColumns.columnIndex(statement, "sortOrder");
                        int hashIndex = CursorColumns.columnIndex(statement, "hash");
                        int streamUrlIndex = CursorColumns.columnIndex(statement, "streamUrl");
                        int deletedAtIndex = CursorColumns.columnIndex(statement, "deletedAt");
                        int isFavoriteIndex = CursorColumns.columnIndex(statement, "isFavorite");
                        ChannelWithFavorite channelWithFav = null;
                        // At most one row can come back; when step returns false nothing matched
                        // and the branch returns null.
                        if (statement.step()) {
                            // EXISTS gives 0 or 1, and any nonzero value counts as true. Integer
                            // columns are read as long and narrowed with (int), which keeps only
                            // the low 32 bits.
                            boolean isFavorite = ((int) statement.getLong(isFavoriteIndex)) != 0;
                            long channelPlaylistId = statement.getLong(playlistIdIndex);
                            long streamId = statement.getLong(streamIdIndex);
                            // Columns tested with isNull become null fields when empty; the
                            // remaining columns are read directly.
                            Integer number = statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex));
                            String name = statement.getText(nameIndex);
                            String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                            String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                            String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                            boolean hasCatchUp = ((int) statement.getLong(hasCatchUpIndex)) != 0;
                            int catchUpDays = (int) statement.getLong(catchUpDaysIndex);
                            Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                            // Arguments follow ChannelEntity's constructor order; sortOrder, hash,
                            // streamUrl and deletedAt are read inline after addedAt.
                            channelWithFav = new ChannelWithFavorite(new ChannelEntity(channelPlaylistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, (int) statement.getLong(sortOrderIndex), statement.getLong(hashIndex), statement.isNull(streamUrlIndex) ? null : statement.getText(streamUrlIndex), statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))), isFavorite);
                        }
                        return channelWithFav;
                    } finally {
                        // Runs on both the return and the exception path, so the prepared
                        // statement is closed whichever way this branch exits.
                        statement.close();
                    }
                }
                case 1: {
                    DbConnection dbConnection = (DbConnection) connection;
                    dbConnection.getClass();
                    // Picks the most recently watched channel other than one stream id. It leaves
                    // out deleted, hidden and locked channels and, unless the switch value is 1,
                    // channels in locked or adult live categories.
                    DbStatement statement = dbConnection.prepare("SELECT l.*, EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = l.playlistId AND f.profileId = ? AND f.streamId = l.streamId) AS isFavorite FROM live_channels l INNER JOIN recent_channels r ON r.playlistId = l.playlistId AND r.profileId = ? AND r.streamId = l.streamId WHERE l.playlistId = ? AND l.streamId != ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId) AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1)) ORDER BY r.watchedAt DESC LIMIT 1");
                    try {
                        // Placeholders 1, 2, 5, 6 and 8 (the profile checks) take offset, 3
                        // (l.playlistId) takes playlistId and 4 (the excluded streamId) takes
                        // profileId. Placeholders 7 and 9 (the "? = 1" switches) take type. For
                        // example, type 1 makes both switches true, so locked and adult categories
                        // stay in, while type 0 filters both out.
                        statement.bindLong(1, offset);
                        statement.bindLong(2, offset);
                        statement.bindLong(3, playlistId);
                        statement.bindLong(4, profileId);
                        statement.bindLong(5, offset);
                        statement.bindLong(6, offset);
                        statement.bindLong(7, type);
                        statement.bindLong(8, offset);
                        statement.bindLong(9, type);
                        int playlistIdIndex = CursorColumns.columnIndex(statement, "playlistId");
                        int streamIdIndex = CursorColumns.columnIndex(statement, "streamId");
                        int numberIndex = CursorColumns.columnIndex(statement, "number");
                        int nameIndex = CursorColumns.columnIndex(statement, "name");
                        int logoUrlIndex = CursorColumns.columnIndex(statement, "logoUrl");
                        int epgChannelIdIndex = CursorColumns.columnIndex(statement, "epgChannelId");
                        int categoryIdIndex = CursorColumns.columnIndex(statement, "categoryId");
                        int hasCatchUpIndex = CursorColumns.columnIndex(statement, "hasCatchUp");
                        int catchUpDaysIndex = CursorColumns.columnIndex(statement, "catchUpDays");
                        int addedAtIndex = CursorColumns.columnIndex(statement, "addedAt");
                        int sortOrderIndex = CursorColumns.columnIndex(statement, "sortOrder");
                        int hashIndex = CursorColumns.columnIndex(statement, "hash");
                        int streamUrlIndex = CursorColumns.columnIndex(statement, "streamUrl");
                        int deletedAtIndex = CursorColumns.columnIndex(statement, "deletedAt");
                        int isFavoriteIndex = CursorColumns.columnIndex(statement, "isFavorite");
                        // Same row mapping as kind 0; null is returned when no recent channel
                        // qualifies.
                        ChannelWithFavorite channelWithFav = null;
                        if (statement.step()) {
                            boolean isFavorite = ((int) statement.getLong(isFavoriteIndex)) != 0;
                            long channelPlaylistId = statement.getLong(playlistIdIndex);
                            long streamId = statement.getLong(streamIdIndex);
                            Integer number = statement.isNull(numberIndex) ? null : Integer.valueOf((int) statement.getLong(numberIndex));
                            String name = statement.getText(nameIndex);
                            String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                            String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                            String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                            boolean hasCatchUp = ((int) statement.getLong(hasCatchUpIndex)) != 0;
                            int catchUpDays = (int) statement.getLong(catchUpDaysIndex);
                            Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                            channelWithFav = new ChannelWithFavorite(new ChannelEntity(channelPlaylistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, (int) statement.getLong(sortOrderIndex), statement.getLong(hashIndex), statement.isNull(streamUrlIndex) ? null : statement.getText(streamUrlIndex), statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))), isFavorite);
                        }
                        return channelWithFav;
                    } finally {
                        statement.close();
                    }
                }
                case 2: {
                    // Binds the same nine values in the same positions as kind 1 to a statement
                    // supplied by the caller. It neither steps nor closes that statement, and it
                    // returns Unit.
                    DbStatement statement = (DbStatement) connection;
                    statement.getClass();
                    statement.bindLong(1, offset);
                    statement.bindLong(2, playlistId);
                    statement.bindLong(3, offset);
                    statement.bindLong(4, profileId);
                    statement.bindLong(5, offset);
                    statement.bindLong(6, offset);
                    statement.bindLong(7, type);
                    statement.bindLong(8, offset);
                    statement.bindLong(9, type);
                    return Unit.INSTANCE;
                }
                case 3: {
                    DbConnection dbConnection = (DbConnection) connection;
                    dbConnection.getClass();
                    // Lists up to 20 non-deleted movies played at or after a lower bound,
                    // most-played first with ties broken by the latest play. The same "? = 1"
                    // switch controls locked and adult vod categories.
                    DbStatement statement = dbConnection.prepare("SELECT v.* FROM vod_movies v INNER JOIN play_counts p ON p.playlistId = v.playlistId AND p.profileId = ? AND p.kind = 'movie' AND p.itemId = v.streamId WHERE v.playlistId = ? AND v.deletedAt IS NULL AND p.lastPlayedAt >= ? AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = v.playlistId AND t.type = 'vod' AND t.categoryId = v.categoryId)) AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = v.playlistId AND c.type = 'vod' AND c.categoryId = v.categoryId AND c.isAdult = 1)) ORDER BY p.playCount DESC, p.lastPlayedAt DESC LIMIT ?");
                    try {
                        // Placeholders 1 and 5 (the profile checks) take offset, 2 (v.playlistId)
                        // takes playlistId and 3 (the lastPlayedAt lower bound) takes profileId.
                        // Placeholders 4 and 6 (the switches) take type, and 7 is the fixed LIMIT
                        // of 20.
                        statement.bindLong(1, offset);
                        statement.bindLong(2, playlistId);
                        statement.bindLong(3, profileId);
                        statement.bindLong(4, type);
                        statement.bindLong(5, offset);
                        statement.bindLong(6, type);
                        statement.bindLong(7, 20L);
                        int playlistIdIndex = CursorColumns.columnIndex(statement, "playlistId");
                        int streamIdIndex = CursorColumns.columnIndex(statement, "streamId");
                        int titleIndex = CursorColumns.columnIndex(statement, "title");
                        int posterUrlIndex = CursorColumns.columnIndex(statement, "posterUrl");
                        int containerExtensionIndex = CursorColumns.columnIndex(statement, "containerExtension");
                        int ratingIndex = CursorColumns.columnIndex(statement, "rating");
                        int yearIndex = CursorColumns.columnIndex(statement, "year");
                        int addedAtIndex = CursorColumns.columnIndex(statement, "addedAt");
                        int categoryIdIndex = CursorColumns.columnIndex(statement, "categoryId");
                        int sortOrderIndex = CursorColumns.columnIndex(statement, "sortOrder");
                        int hashIndex = CursorColumns.columnIndex(statement, "hash");
                        int streamUrlIndex = CursorColumns.columnIndex(statement, "streamUrl");
                        int plotIndex = CursorColumns.columnIndex(statement, "plot");
                        int castIndex = CursorColumns.columnIndex(statement, "cast");
                        int genreIndex = CursorColumns.columnIndex(statement, "genre");
                        int trailerYoutubeIndex = CursorColumns.columnIndex(statement, "trailerYoutube");
                        int backdropUrlIndex = CursorColumns.columnIndex(statement, "backdropUrl");
                        int detailsFetchedAtIndex = CursorColumns.columnIndex(statement, "detailsFetchedAt");
                        int deletedAtIndex = CursorColumns.columnIndex(statement, "deletedAt");
                        // Every row is collected; when nothing matches, an empty list is returned,
                        // not null.
                        ArrayList movies = new ArrayList();
                        while (statement.step()) {
                            long moviePlaylistId = statement.getLong(playlistIdIndex);
                            long streamId = statement.getLong(streamIdIndex);
                            String title = statement.getText(titleIndex);
                            String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
                            String containerExtension = statement.getText(containerExtensionIndex);
                            // rating is the one column read as a double; it stays null when the
                            // column is empty.
                            Double rating = statement.isNull(ratingIndex) ? null : Double.valueOf(statement.getDouble(ratingIndex));
                            Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                            Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                            String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            long hash = statement.getLong(hashIndex);
                            String streamUrl = statement.isNull(streamUrlIndex) ? null : statement.getText(streamUrlIndex);
                            String plot = statement.isNull(plotIndex) ? null : statement.getText(plotIndex);
                            String cast = statement.isNull(castIndex) ? null : statement.getText(castIndex);
                            String genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                            String trailerYoutube = statement.isNull(trailerYoutubeIndex) ? null : statement.getText(trailerYoutubeIndex);
                            String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getText(backdropUrlIndex);
                            Long detailsFetchedAt = statement.isNull(detailsFetchedAtIndex) ? null : Long.valueOf(statement.getLong(detailsFetchedAtIndex));
                            movies.add(new VodMovieEntity(moviePlaylistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex))));
                        }
                        return movies;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    DbConnection dbConnection = (DbConnection) connection;
                    dbConnection.getClass();
                    // Counts the watched episodes of one season of one series.
                    DbStatement statement = dbConnection.prepare("SELECT COUNT(*) FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = 'episode' AND streamId IN (SELECT episodeId FROM series_episodes WHERE playlistId = ? AND seriesId = ? AND season = ?)");
                    try {
                        // Placeholders 1 and 3 (the two playlistId checks) take offset, 2
                        // (profileId) takes playlistId, 4 (seriesId) takes profileId and 5
                        // (season) takes type.
                        statement.bindLong(1, offset);
                        statement.bindLong(2, playlistId);
                        statement.bindLong(3, offset);
                        statement.bindLong(4, profileId);
                        statement.bindLong(5, type);
                        if (statement.step()) {
                            // Reads the single COUNT column at position 0 and narrows it to int;
                            // if no row comes back, the branch returns 0, boxed to Integer.
                            return Integer.valueOf((int) statement.getLong(0));
                        }
                        return 0;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // The return type lets this be written as a throw, which ends the branch for the
            // compiler; the caught throwable itself is what propagates.
            throw sneakyThrow(thrown);
        }
    }
}
