/*
 * Holds a query kind and two long keys, and when execute is called with a Database it prepares one
 * SQL statement chosen by that kind. Every branch binds playlistKey as the first parameter and
 * secondaryKey as the second, reads the rows, and closes the statement in finally before
 * returning. Kinds 0 to 3 count, list or trim recent_channels rows. Kinds 4 to 10 read vod_series
 * and series_episodes, 11 and 12 work on vod_favorites, and 13 to 15 read vod_movies; any other
 * kind lists watched_items. Results come back as a boxed Integer, a raw list of boxed numbers or
 * entities, a single entity or null, or m88.a for the deletes. What secondaryKey means depends on
 * the kind.
 */
package unnamed;

import java.util.ArrayList;

// Runs one of several fixed queries, picked by queryKind, bound to a playlist id and a second key.
public final class DatabaseQuery2 implements DatabaseTask {
    /**
     * Selects the branch in execute; values 0 through 15 each have their own case, and every other
     * byte value, negatives included, falls to the watched_items listing.
     */
    public final byte queryKind;
    /**
     * Bound as the first SQL parameter in every branch and matched against the playlistId column.
     */
    public final long playlistKey;
    /**
     * Bound as the second parameter, and its meaning changes per kind: profileId for kinds 0 to 3,
     * 11, 12 and the default, seriesId for 4 and 6 to 9, episodeId for 10, streamId for 14 and 15,
     * and an exclusive deletedAt cutoff for 5 and 13.
     */
    public final long secondaryKey;

    /**
     * Stores the three values as given and validates none of them, so an unknown kind only shows
     * up at execute time, as the default branch.
     */
    public DatabaseQuery2(byte queryKind, long playlistKey, long secondaryKey) {
        this.queryKind = queryKind;
        this.playlistKey = playlistKey;
        this.secondaryKey = secondaryKey;
    }

    /**
     * Loads the vod_movies row keyed by playlistKey and secondaryKey as a VodMovieEntity, or
     * returns null when no row matches. Only the first row is read. The statement is closed in
     * finally, both on return and on an exception. Kind 15 delegates here, and kind 14 runs the
     * same query inline.
     */
    private final VodMovieEntity loadMovie(Database database) {
        String sql = "SELECT * FROM vod_movies WHERE playlistId = ? AND streamId = ?";
        DatabaseStatement statement = database.prepare(sql);
        try {
            statement.bindLong(1, this.playlistKey);
            statement.bindLong(2, this.secondaryKey);
            // Each value obtained here for a column name serves as the position handed to the
            // matching getter once step has produced a row.
            int playlistIdIndex = sb6.f(statement, "playlistId");
            int streamIdIndex = sb6.f(statement, "streamId");
            int titleIndex = sb6.f(statement, "title");
            int posterUrlIndex = sb6.f(statement, "posterUrl");
            int containerExtensionIndex = sb6.f(statement, "containerExtension");
            int ratingIndex = sb6.f(statement, "rating");
            int yearIndex = sb6.f(statement, "year");
            int addedAtIndex = sb6.f(statement, "addedAt");
            int categoryIdIndex = sb6.f(statement, "categoryId");
            int sortOrderIndex = sb6.f(statement, "sortOrder");
            int hashIndex = sb6.f(statement, "hash");
            int streamUrlIndex = sb6.f(statement, "streamUrl");
            int plotIndex = sb6.f(statement, "plot");
            int castIndex = sb6.f(statement, "cast");
            int genreIndex = sb6.f(statement, "genre");
            int trailerYoutubeIndex = sb6.f(statement, "trailerYoutube");
            int backdropUrlIndex = sb6.f(statement, "backdropUrl");
            int detailsFetchedAtIndex = sb6.f(statement, "detailsFetchedAt");
            int deletedAtIndex = sb6.f(statement, "deletedAt");
            // step reports whether a row is available. False means no match, so null is returned,
            // and the finally block still closes the statement.
            if (!statement.step()) {
                return null;
            }
            long playlistId = statement.getLong(playlistIdIndex);
            long streamId = statement.getLong(streamIdIndex);
            String title = statement.getString(titleIndex);
            // Optional columns are tested with isNull first and become Java null. Title,
            // containerExtension, sortOrder and hash are read without that test, so the entity
            // receives them as plain values.
            String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getString(posterUrlIndex);
            String containerExtension = statement.getString(containerExtensionIndex);
            // rating, year, addedAt, detailsFetchedAt and deletedAt stay boxed so a SQL NULL can
            // be carried as null instead of reading as 0.
            Double rating = statement.isNull(ratingIndex) ? null : statement.getDouble(ratingIndex);
            // The long is narrowed to int, which keeps only its low 32 bits: a stored 2024 comes
            // through unchanged, while a value outside the int range would wrap.
            Integer year = statement.isNull(yearIndex) ? null : (int) statement.getLong(yearIndex);
            Long addedAt = statement.isNull(addedAtIndex) ? null : statement.getLong(addedAtIndex);
            String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getString(categoryIdIndex);
            int sortOrder = (int) statement.getLong(sortOrderIndex);
            long hash = statement.getLong(hashIndex);
            String streamUrl = statement.isNull(streamUrlIndex) ? null : statement.getString(streamUrlIndex);
            String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
            String cast = statement.isNull(castIndex) ? null : statement.getString(castIndex);
            String genre = statement.isNull(genreIndex) ? null : statement.getString(genreIndex);
            String trailerYoutube = statement.isNull(trailerYoutubeIndex) ? null : statement.getString(trailerYoutubeIndex);
            String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getString(backdropUrlIndex);
            Long detailsFetchedAt = statement.isNull(detailsFetchedAtIndex) ? null : statement.getLong(detailsFetchedAtIndex);
            Long deletedAt = statement.isNull(deletedAtIndex) ? null : statement.getLong(deletedAtIndex);
            // Arguments follow the order of the reads above. A change to VodMovieEntity's
            // constructor order must be mirrored here and in kind 14.
            return new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash,
                    streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt);
        } finally {
            statement.close();
        }
    }

    @Override
    public final Object execute(Object database) {
        // The argument is cast without a check, so anything that is not a Database throws
        // ClassCastException before any SQL runs.
        Database db = (Database) database;
        // Each case prepares its own statement and closes it in finally, so no statement outlives
        // the call, whether the branch returns normally or throws.
        switch (this.queryKind) {
            case 0: {
                int count;
                // Counts recent_channels rows for this playlist and profile. COUNT(*) yields one
                // row even when nothing matches, giving 0. The else branch also falls back to 0 if
                // step returns false, and the count is narrowed to int.
                String sql = "SELECT COUNT(*) FROM recent_channels WHERE playlistId = ? AND profileId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int value;
                    if (statement.step()) {
                        value = (int) statement.getLong(0);
                    } else {
                        value = 0;
                    }
                    count = value;
                } finally {
                    statement.close();
                }
                return Integer.valueOf(count);
            }

            case 1: {
                // Lists the stream ids of recent channels for the playlist and profile, newest
                // watchedAt first, capped by the third parameter.
                String sql = "SELECT streamId FROM recent_channels WHERE playlistId = ? AND profileId = ? ORDER BY watchedAt DESC LIMIT ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    // At most 300 ids come back; with 420 matching rows, the list holds the 300
                    // most recently watched.
                    statement.bindLong(3, 300L);
                    // The raw list holds Long values. An empty list, not null, is returned when
                    // nothing matches.
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        result.add(Long.valueOf(statement.getLong(0)));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 2: {
                // Trims recent_channels for one playlist and profile: each row whose streamId is
                // not among the newest rows by watchedAt is deleted. Rows of other playlists or
                // profiles are untouched.
                String sql = "DELETE FROM recent_channels WHERE playlistId = ? AND profileId = ? AND streamId NOT IN (SELECT streamId FROM recent_channels WHERE playlistId = ? AND profileId = ? ORDER BY watchedAt DESC LIMIT ?)";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    // The subquery takes both keys again as parameters 3 and 4, so it looks at the
                    // same playlist and profile as the outer DELETE.
                    statement.bindLong(3, this.playlistKey);
                    statement.bindLong(4, this.secondaryKey);
                    // The retention limit is 50. With 80 rows of distinct streams for the pair,
                    // the 30 oldest by watchedAt are removed; with 50 or fewer rows, nothing is
                    // deleted.
                    statement.bindLong(5, 50L);
                    // step runs the DELETE once. Its boolean result is not used, because a plain
                    // DELETE produces no result rows.
                    statement.step();
                    // Each delete branch returns m88.a rather than a row count.
                    return m88.a;
                } finally {
                    statement.close();
                }
            }

            case 3: {
                // Removes every recent_channels row for this playlist and profile; rows for other
                // pairs are kept.
                String sql = "DELETE FROM recent_channels WHERE playlistId = ? AND profileId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    statement.step();
                    return m88.a;
                } finally {
                    statement.close();
                }
            }

            case 4: {
                // Fetches one vod_series row for the playlist and series id as a SeriesEntity, or
                // null if none matches.
                String sql = "SELECT * FROM vod_series WHERE playlistId = ? AND seriesId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int playlistIdIndex = sb6.f(statement, "playlistId");
                    int seriesIdIndex = sb6.f(statement, "seriesId");
                    int titleIndex = sb6.f(statement, "title");
                    int posterUrlIndex = sb6.f(statement, "posterUrl");
                    int plotIndex = sb6.f(statement, "plot");
                    int castIndex = sb6.f(statement, "cast");
                    int genreIndex = sb6.f(statement, "genre");
                    int trailerYoutubeIndex = sb6.f(statement, "trailerYoutube");
                    int backdropUrlIndex = sb6.f(statement, "backdropUrl");
                    int ratingIndex = sb6.f(statement, "rating");
                    int yearIndex = sb6.f(statement, "year");
                    int categoryIdIndex = sb6.f(statement, "categoryId");
                    int sortOrderIndex = sb6.f(statement, "sortOrder");
                    int hashIndex = sb6.f(statement, "hash");
                    int detailsFetchedAtIndex = sb6.f(statement, "detailsFetchedAt");
                    int deletedAtIndex = sb6.f(statement, "deletedAt");
                    // Only the first row is read; any further row for the same two keys is
                    // ignored.
                    if (statement.step()) {
                        long playlistId = statement.getLong(playlistIdIndex);
                        long seriesId = statement.getLong(seriesIdIndex);
                        String title = statement.getString(titleIndex);
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getString(posterUrlIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                        String cast = statement.isNull(castIndex) ? null : statement.getString(castIndex);
                        String genre = statement.isNull(genreIndex) ? null : statement.getString(genreIndex);
                        String trailerYoutube = statement.isNull(trailerYoutubeIndex) ? null : statement.getString(trailerYoutubeIndex);
                        String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getString(backdropUrlIndex);
                        Double rating = statement.isNull(ratingIndex) ? null : statement.getDouble(ratingIndex);
                        Integer year = statement.isNull(yearIndex) ? null : (int) statement.getLong(yearIndex);
                        String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getString(categoryIdIndex);
                        // sortOrder and hash are read without an isNull check, unlike the optional
                        // text, rating, year and timestamp columns.
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        long hash = statement.getLong(hashIndex);
                        Long detailsFetchedAt = statement.isNull(detailsFetchedAtIndex) ? null : statement.getLong(detailsFetchedAtIndex);
                        Long deletedAt = statement.isNull(deletedAtIndex) ? null : statement.getLong(deletedAtIndex);
                        // SeriesEntity takes the fields in the order they are read, with rating
                        // and year after backdropUrl. This differs from VodMovieEntity, where they
                        // follow containerExtension.
                        return new SeriesEntity(playlistId, seriesId, title, posterUrl, plot, cast, genre, trailerYoutube, backdropUrl, rating, year, categoryId, sortOrder, hash, detailsFetchedAt, deletedAt);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }

            case 5: {
                // Returns the ids of series in this playlist whose deletedAt is set and strictly
                // before the cutoff in secondaryKey; rows with a NULL deletedAt never qualify.
                String sql = "SELECT seriesId FROM vod_series WHERE playlistId = ? AND deletedAt IS NOT NULL AND deletedAt < ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    // With a cutoff of 1000, a row with deletedAt 999 is listed and one with 1000
                    // is not, since the comparison is strictly less than.
                    statement.bindLong(2, this.secondaryKey);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        result.add(Long.valueOf(statement.getLong(0)));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 6: {
                // Lists the episode ids of one series within the playlist. There is no ORDER BY,
                // so the order is whatever the database returns.
                String sql = "SELECT episodeId FROM series_episodes WHERE playlistId = ? AND seriesId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        result.add(Long.valueOf(statement.getLong(0)));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 7: {
                int count;
                // Counts episodes for the playlist and series. As in kind 0, a missing row counts
                // as 0 and the result is narrowed to int.
                String sql = "SELECT COUNT(*) FROM series_episodes WHERE playlistId = ? AND seriesId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int value;
                    if (statement.step()) {
                        value = (int) statement.getLong(0);
                    } else {
                        value = 0;
                    }
                    count = value;
                } finally {
                    statement.close();
                }
                return Integer.valueOf(count);
            }

            case 8: {
                // Loads every episode of the series as EpisodeEntity values, ordered by season and
                // then by sortOrder within each season.
                String sql = "SELECT * FROM series_episodes WHERE playlistId = ? AND seriesId = ? ORDER BY season, sortOrder";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int playlistIdIndex = sb6.f(statement, "playlistId");
                    int seriesIdIndex = sb6.f(statement, "seriesId");
                    int episodeIdIndex = sb6.f(statement, "episodeId");
                    int seasonIndex = sb6.f(statement, "season");
                    int episodeNumIndex = sb6.f(statement, "episodeNum");
                    int titleIndex = sb6.f(statement, "title");
                    int plotIndex = sb6.f(statement, "plot");
                    int durationSecIndex = sb6.f(statement, "durationSec");
                    int thumbnailUrlIndex = sb6.f(statement, "thumbnailUrl");
                    int containerExtensionIndex = sb6.f(statement, "containerExtension");
                    int sortOrderIndex = sb6.f(statement, "sortOrder");
                    int hashIndex = sb6.f(statement, "hash");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long playlistId = statement.getLong(playlistIdIndex);
                        long seriesId = statement.getLong(seriesIdIndex);
                        long episodeId = statement.getLong(episodeIdIndex);
                        // season is required and read as an int. episodeNum and durationSec are
                        // optional and boxed, becoming null for SQL NULL.
                        int seasonVal = (int) statement.getLong(seasonIndex);
                        Integer episodeNum = statement.isNull(episodeNumIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumIndex));
                        String title = statement.getString(titleIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                        Long durationSec = statement.isNull(durationSecIndex) ? null : Long.valueOf(statement.getLong(durationSecIndex));
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                        String containerExtension = statement.getString(containerExtensionIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        long hash = statement.getLong(hashIndex);
                        // One EpisodeEntity is appended per row in query order, so the list keeps
                        // the season-then-sortOrder ordering.
                        result.add(new EpisodeEntity(playlistId, seriesId, episodeId, seasonVal, episodeNum, title, plot, durationSec, thumbnailUrl, containerExtension, sortOrder, hash));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 9: {
                // Returns each season number of the series once, ascending, as Integer values;
                // episodes in seasons 2, 1 and 2 yield [1, 2].
                String sql = "SELECT DISTINCT season FROM series_episodes WHERE playlistId = ? AND seriesId = ? ORDER BY season";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        result.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 10: {
                // Unlike kind 8, this looks up a single episode by episodeId within the playlist,
                // with no series filter. It returns the first matching row or null.
                String sql = "SELECT * FROM series_episodes WHERE playlistId = ? AND episodeId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int playlistIdIndex = sb6.f(statement, "playlistId");
                    int seriesIdIndex = sb6.f(statement, "seriesId");
                    int episodeIdIndex = sb6.f(statement, "episodeId");
                    int seasonIndex = sb6.f(statement, "season");
                    int episodeNumIndex = sb6.f(statement, "episodeNum");
                    int titleIndex = sb6.f(statement, "title");
                    int plotIndex = sb6.f(statement, "plot");
                    int durationSecIndex = sb6.f(statement, "durationSec");
                    int thumbnailUrlIndex = sb6.f(statement, "thumbnailUrl");
                    int containerExtensionIndex = sb6.f(statement, "containerExtension");
                    int sortOrderIndex = sb6.f(statement, "sortOrder");
                    int hashIndex = sb6.f(statement, "hash");
                    if (statement.step()) {
                        long playlistId = statement.getLong(playlistIdIndex);
                        long seriesId = statement.getLong(seriesIdIndex);
                        long episodeId = statement.getLong(episodeIdIndex);
                        int seasonVal = (int) statement.getLong(seasonIndex);
                        Integer episodeNum = statement.isNull(episodeNumIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumIndex));
                        String title = statement.getString(titleIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                        Long durationSec = statement.isNull(durationSecIndex) ? null : Long.valueOf(statement.getLong(durationSecIndex));
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                        String containerExtension = statement.getString(containerExtensionIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        long hash = statement.getLong(hashIndex);
                        return new EpisodeEntity(playlistId, seriesId, episodeId, seasonVal, episodeNum, title, plot, durationSec, thumbnailUrl, containerExtension, sortOrder, hash);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }

            case 11: {
                // Lists the favorites of one profile in the playlist, ordered by sortOrder.
                String sql = "SELECT * FROM vod_favorites WHERE playlistId = ? AND profileId = ? ORDER BY sortOrder";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int playlistIdIndex = sb6.f(statement, "playlistId");
                    int profileIdIndex = sb6.f(statement, "profileId");
                    int kindIndex = sb6.f(statement, "kind");
                    int itemIdIndex = sb6.f(statement, "itemId");
                    int sortOrderIndex = sb6.f(statement, "sortOrder");
                    int addedAtIndex = sb6.f(statement, "addedAt");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long playlistId = statement.getLong(playlistIdIndex);
                        long profileId = statement.getLong(profileIdIndex);
                        String kind = statement.getString(kindIndex);
                        long itemId = statement.getLong(itemIdIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        long addedAt = statement.getLong(addedAtIndex);
                        // FavoriteEntity takes sortOrder first and kind last, not the read order,
                        // so the argument positions here must track that constructor.
                        result.add(new FavoriteEntity(sortOrder, playlistId, profileId, itemId, addedAt, kind));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 12: {
                int nextSortOrder;
                // Computes the next free sortOrder for this playlist and profile. COALESCE turns
                // the empty MAX into -1, so a profile with no favorites gets 0, and one whose
                // highest sortOrder is 4 gets 5.
                String sql = "SELECT COALESCE(MAX(sortOrder), -1) + 1 FROM vod_favorites WHERE playlistId = ? AND profileId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int value;
                    // The aggregate returns one row even with no matches; the 0 fallback only
                    // covers step returning false.
                    if (statement.step()) {
                        value = (int) statement.getLong(0);
                    } else {
                        value = 0;
                    }
                    nextSortOrder = value;
                } finally {
                    statement.close();
                }
                return Integer.valueOf(nextSortOrder);
            }

            case 13: {
                // Works like kind 5 but for vod_movies: it returns stream ids whose deletedAt is
                // set and strictly below the cutoff in secondaryKey.
                String sql = "SELECT streamId FROM vod_movies WHERE playlistId = ? AND deletedAt IS NOT NULL AND deletedAt < ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        result.add(Long.valueOf(statement.getLong(0)));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }

            case 14: {
                // Runs the same lookup as loadMovie inline, reading the first matching vod_movies
                // row into a VodMovieEntity or returning null.
                String sql = "SELECT * FROM vod_movies WHERE playlistId = ? AND streamId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int playlistIdIndex = sb6.f(statement, "playlistId");
                    int streamIdIndex = sb6.f(statement, "streamId");
                    int titleIndex = sb6.f(statement, "title");
                    int posterUrlIndex = sb6.f(statement, "posterUrl");
                    int containerExtensionIndex = sb6.f(statement, "containerExtension");
                    int ratingIndex = sb6.f(statement, "rating");
                    int yearIndex = sb6.f(statement, "year");
                    int addedAtIndex = sb6.f(statement, "addedAt");
                    int categoryIdIndex = sb6.f(statement, "categoryId");
                    int sortOrderIndex = sb6.f(statement, "sortOrder");
                    int hashIndex = sb6.f(statement, "hash");
                    int streamUrlIndex = sb6.f(statement, "streamUrl");
                    int plotIndex = sb6.f(statement, "plot");
                    int castIndex = sb6.f(statement, "cast");
                    int genreIndex = sb6.f(statement, "genre");
                    int trailerYoutubeIndex = sb6.f(statement, "trailerYoutube");
                    int backdropUrlIndex = sb6.f(statement, "backdropUrl");
                    int detailsFetchedAtIndex = sb6.f(statement, "detailsFetchedAt");
                    int deletedAtIndex = sb6.f(statement, "deletedAt");
                    if (statement.step()) {
                        long playlistId = statement.getLong(playlistIdIndex);
                        long streamId = statement.getLong(streamIdIndex);
                        String title = statement.getString(titleIndex);
                        String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getString(posterUrlIndex);
                        String containerExtension = statement.getString(containerExtensionIndex);
                        Double rating = statement.isNull(ratingIndex) ? null : statement.getDouble(ratingIndex);
                        Integer year = statement.isNull(yearIndex) ? null : (int) statement.getLong(yearIndex);
                        Long addedAt = statement.isNull(addedAtIndex) ? null : statement.getLong(addedAtIndex);
                        String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getString(categoryIdIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        long hash = statement.getLong(hashIndex);
                        String streamUrl = statement.isNull(streamUrlIndex) ? null : statement.getString(streamUrlIndex);
                        String plot = statement.isNull(plotIndex) ? null : statement.getString(plotIndex);
                        String cast = statement.isNull(castIndex) ? null : statement.getString(castIndex);
                        String genre = statement.isNull(genreIndex) ? null : statement.getString(genreIndex);
                        String trailerYoutube = statement.isNull(trailerYoutubeIndex) ? null : statement.getString(trailerYoutubeIndex);
                        String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getString(backdropUrlIndex);
                        Long detailsFetchedAt = statement.isNull(detailsFetchedAtIndex) ? null : statement.getLong(detailsFetchedAtIndex);
                        Long deletedAt = statement.isNull(deletedAtIndex) ? null : statement.getLong(deletedAtIndex);
                        return new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }

            case 15: {
                // Gets the movie through loadMovie, which opens and closes its own statement.
                return this.loadMovie(db);
            }

            default: {
                // Reached for any queryKind outside 0 to 15. Lists every watched_items row for the
                // playlist and profile as WatchedItemEntity values, with no ORDER BY.
                String sql = "SELECT * FROM watched_items WHERE playlistId = ? AND profileId = ?";
                DatabaseStatement statement = db.prepare(sql);
                try {
                    statement.bindLong(1, this.playlistKey);
                    statement.bindLong(2, this.secondaryKey);
                    int playlistIdIndex = sb6.f(statement, "playlistId");
                    int kindIndex = sb6.f(statement, "kind");
                    int streamIdIndex = sb6.f(statement, "streamId");
                    int profileIdIndex = sb6.f(statement, "profileId");
                    int watchedAtIndex = sb6.f(statement, "watchedAt");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long playlistId = statement.getLong(playlistIdIndex);
                        String kind = statement.getString(kindIndex);
                        long streamId = statement.getLong(streamIdIndex);
                        long profileId = statement.getLong(profileIdIndex);
                        long watchedAt = statement.getLong(watchedAtIndex);
                        // WatchedItemEntity takes kind last although it is read second, so the
                        // constructor order differs from the column reads.
                        result.add(new WatchedItemEntity(playlistId, streamId, profileId, watchedAt, kind));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
