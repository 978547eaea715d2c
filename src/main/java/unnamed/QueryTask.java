/*
 * Runs one parameterised database read, or one bind-only step, chosen by the kind byte, on the
 * object passed to runQuery. The reading kinds take a DbConnection and prepare the stored SQL.
 * They bind id, time, the key strings and option in a kind-specific order, step through every row
 * and map each to ChannelEntity, VodMovieEntity, SeriesWrapper or SeriesRecent, closing the
 * statement in a finally block. Kinds 1 and 4 take an already prepared DbStatement, only bind
 * values onto it and return VoidResult.INSTANCE without stepping or closing it. Every failure,
 * checked or not, leaves runQuery unwrapped through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * All fields are final and set once by whichever constructor is used, so one instance always runs
 * the same branch of runQuery.
 */
public final class QueryTask implements DatabaseTask {
    /**
     * Selects the runQuery branch: 0 reads ChannelEntity rows, 1 and 4 only bind, 2 and 3 read
     * VodMovieEntity lists, and 5 reads SeriesRecent through loadEpisodes. Every other value,
     * including negative bytes, runs the SeriesWrapper read.
     */
    public final byte kind;
    /**
     * SQL prepared on the DbConnection for the reading kinds; kinds 1 and 4 never prepare it and
     * instead bind it as a text value, three or four times.
     */
    public final String query;
    /**
     * Bound as a long at parameter 1 in every kind; kinds 2, 5 and the default bind it a second
     * time, right after the first option that follows the keys.
     */
    public final long id;
    /**
     * Strings bound as text, one per parameter in iteration order, from index 2, or from index 3
     * in the kinds that put time at index 2.
     */
    public final List keys;
    /**
     * Sets the position of the first parameter after the keys, so it has to equal keys.size().
     * Otherwise a later value lands on a key's index or an index is skipped. With 3 keys but
     * keyCount 2 in kind 0, the third key sits at index 4 and time is then bound to index 4 as
     * well.
     */
    public final int keyCount;
    /**
     * Bound as a long exactly twice in every kind, each time in the block of parameters that
     * follows the keys.
     */
    public final int option;
    /**
     * Bound as a long three times in kind 0 and once in every other kind, either at index 2 or
     * right after the first option that follows the keys.
     */
    public final long time;

    /**
     * Fixes kind to 3: binds id, the keys, option, time, option and the literal 20, then reads
     * VodMovieEntity rows.
     */
    public QueryTask(String query, long id, List keys, int keyCount, int option, long time) {
        this.kind = (byte) 3;
        this.query = query;
        this.id = id;
        this.keys = keys;
        this.keyCount = keyCount;
        this.option = option;
        this.time = time;
    }

    /**
     * Kind 5 read, with the same bind layout as the default kind (id, time, keys, option, id,
     * option, 50). Each row becomes a SeriesRecent wrapping a SeriesEntity plus the nullable
     * episode fields and watchedAt. An empty list comes back when no row matches.
     */
    private final Object loadEpisodes(Object obj) throws Exception {
        // obj must be a DbConnection; any other object throws ClassCastException here, which
        // runQuery rethrows unchanged.
        DbConnection dbConnection = (DbConnection) obj;
        // prepare stays outside the try: if it throws there is no statement yet to close.
        DbStatement statement = dbConnection.prepare(query);
        try {
            statement.bindLong(1, id);
            statement.bindLong(2, time);
            Iterator it = keys.iterator();
            // Keys start at 3 because id and time occupy indexes 1 and 2.
            int index = 3;
            while (it.hasNext()) {
                statement.bindText(index, (String) it.next());
                index++;
            }
            // next comes from keyCount, not from where the loop stopped. With 2 keys they fill 3
            // and 4, then option goes to 5, id to 6, option to 7 and 50 to 8.
            int next = 3 + keyCount;
            statement.bindLong(next, option);
            statement.bindLong(next + 1, id);
            statement.bindLong(next + 2, option);
            statement.bindLong(next + 3, 50);
            // Each column position is looked up by name once, before the row loop, and reused for
            // every row.
            int playlistIdColumn = CursorColumns.getColumnIndex(statement, "playlistId");
            int seriesIdColumn = CursorColumns.getColumnIndex(statement, "seriesId");
            int titleColumn = CursorColumns.getColumnIndex(statement, "title");
            int posterUrlColumn = CursorColumns.getColumnIndex(statement, "posterUrl");
            int plotColumn = CursorColumns.getColumnIndex(statement, "plot");
            int castColumn = CursorColumns.getColumnIndex(statement, "cast");
            int genreColumn = CursorColumns.getColumnIndex(statement, "genre");
            int trailerYoutubeColumn = CursorColumns.getColumnIndex(statement, "trailerYoutube");
            int backdropUrlColumn = CursorColumns.getColumnIndex(statement, "backdropUrl");
            int ratingColumn = CursorColumns.getColumnIndex(statement, "rating");
            int yearColumn = CursorColumns.getColumnIndex(statement, "year");
            int categoryIdColumn = CursorColumns.getColumnIndex(statement, "categoryId");
            int sortOrderColumn = CursorColumns.getColumnIndex(statement, "sortOrder");
            int hashColumn = CursorColumns.getColumnIndex(statement, "hash");
            int detailsFetchedAtColumn = CursorColumns.getColumnIndex(statement, "detailsFetchedAt");
            int deletedAtColumn = CursorColumns.getColumnIndex(statement, "deletedAt");
            int episodeIdColumn = CursorColumns.getColumnIndex(statement, "episodeId");
            int episodeTitleColumn = CursorColumns.getColumnIndex(statement, "episodeTitle");
            int seasonColumn = CursorColumns.getColumnIndex(statement, "season");
            int episodeNumColumn = CursorColumns.getColumnIndex(statement, "episodeNum");
            int watchedAtColumn = CursorColumns.getColumnIndex(statement, "watchedAt");
            ArrayList arrayList = new ArrayList();
            // step advances one row per call and the loop ends once it returns false; with no rows
            // the list stays empty.
            while (statement.step()) {
                // The episode columns can be NULL, so each is checked with isNull and mapped to a
                // null box rather than to a default number.
                Long episodeId = statement.isNull(episodeIdColumn) ? null : Long.valueOf(statement.getLong(episodeIdColumn));
                String episodeTitle = statement.isNull(episodeTitleColumn) ? null : statement.getText(episodeTitleColumn);
                // The (int) cast keeps only the low 32 bits of the stored long: season 3 reads as
                // 3, but a value above Integer.MAX_VALUE would wrap.
                Integer season = statement.isNull(seasonColumn) ? null : Integer.valueOf((int) statement.getLong(seasonColumn));
                Integer episodeNum = statement.isNull(episodeNumColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumColumn));
                // watchedAt, playlistId, seriesId, title, sortOrder and hash are read with no
                // isNull check, so they are treated as never NULL.
                long watchedAt = statement.getLong(watchedAtColumn);
                long playlistId = statement.getLong(playlistIdColumn);
                long seriesId = statement.getLong(seriesIdColumn);
                String title = statement.getText(titleColumn);
                String posterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                String plot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                String cast = statement.isNull(castColumn) ? null : statement.getText(castColumn);
                String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                String trailerYoutube = statement.isNull(trailerYoutubeColumn) ? null : statement.getText(trailerYoutubeColumn);
                String backdropUrl = statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn);
                Double rating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                int sortOrder = (int) statement.getLong(sortOrderColumn);
                long hash = statement.getLong(hashColumn);
                Long detailsFetchedAt = statement.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(statement.getLong(detailsFetchedAtColumn));
                Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                // Arguments are positional, so reordering same-typed parameters in SeriesEntity's
                // or SeriesRecent's constructor without updating this call would swap values
                // silently.
                arrayList.add(new SeriesRecent(new SeriesEntity(playlistId, seriesId, title, posterUrl, plot, cast, genre, trailerYoutube, backdropUrl, rating, year, categoryId, sortOrder, hash, detailsFetchedAt, deletedAt), episodeId, episodeTitle, season, episodeNum, watchedAt));
            }
            return arrayList;
        } finally {
            // Runs on both return and exception, so the statement is closed on every path once
            // prepare has succeeded.
            statement.close();
        }
    }

    /**
     * Dispatches on kind. obj is the DbConnection for the reading kinds and the prepared
     * DbStatement for kinds 1 and 4, so the caller must pass the type that matches the kind.
     */
    @Override
    public final Object runQuery(Object obj) {
        // The single try around the switch routes every Throwable, including checked exceptions
        // from loadEpisodes, to sneakyThrow.
        try {
            switch (this.kind) {
                case 0: {
                    DbConnection dbConnection = (DbConnection) obj;
                    DbStatement statement = dbConnection.prepare(query);
                    try {
                        // Kind 0 puts id first and the keys right after it, from index 2.
                        statement.bindLong(1, id);
                        Iterator it = keys.iterator();
                        int index = 2;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        // Example with keyCount 2: keys at 2 and 3, then time at 4 and 5, option
                        // at 6, time at 7 and option at 8.
                        int next = 2 + keyCount;
                        statement.bindLong(next, time);
                        statement.bindLong(next + 1, time);
                        statement.bindLong(next + 2, option);
                        statement.bindLong(next + 3, time);
                        statement.bindLong(next + 4, option);
                        int playlistIdColumn = CursorColumns.getColumnIndex(statement, "playlistId");
                        int streamIdColumn = CursorColumns.getColumnIndex(statement, "streamId");
                        int numberColumn = CursorColumns.getColumnIndex(statement, "number");
                        int nameColumn = CursorColumns.getColumnIndex(statement, "name");
                        int logoUrlColumn = CursorColumns.getColumnIndex(statement, "logoUrl");
                        int epgChannelIdColumn = CursorColumns.getColumnIndex(statement, "epgChannelId");
                        int categoryIdColumn = CursorColumns.getColumnIndex(statement, "categoryId");
                        int hasCatchUpColumn = CursorColumns.getColumnIndex(statement, "hasCatchUp");
                        int catchUpDaysColumn = CursorColumns.getColumnIndex(statement, "catchUpDays");
                        int addedAtColumn = CursorColumns.getColumnIndex(statement, "addedAt");
                        int sortOrderColumn = CursorColumns.getColumnIndex(statement, "sortOrder");
                        int hashColumn = CursorColumns.getColumnIndex(statement, "hash");
                        int streamUrlColumn = CursorColumns.getColumnIndex(statement, "streamUrl");
                        int deletedAtColumn = CursorColumns.getColumnIndex(statement, "deletedAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            long playlistId = statement.getLong(playlistIdColumn);
                            long streamId = statement.getLong(streamIdColumn);
                            // number, logoUrl, epgChannelId, categoryId, addedAt, streamUrl and
                            // deletedAt may be NULL; name, hasCatchUp, catchUpDays, sortOrder and
                            // hash are read directly.
                            Integer number = statement.isNull(numberColumn) ? null : Integer.valueOf((int) statement.getLong(numberColumn));
                            String name = statement.getText(nameColumn);
                            String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                            String epgChannelId = statement.isNull(epgChannelIdColumn) ? null : statement.getText(epgChannelIdColumn);
                            String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                            // hasCatchUp is read as an integer and turned into a boolean only in
                            // the constructor call below.
                            int hasCatchUp = (int) statement.getLong(hasCatchUpColumn);
                            int catchUpDays = (int) statement.getLong(catchUpDaysColumn);
                            Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                            int sortOrder = (int) statement.getLong(sortOrderColumn);
                            long hash = statement.getLong(hashColumn);
                            String streamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                            Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                            // hasCatchUp != 0 makes any non-zero value true: 1 and 2 both give
                            // true, and only 0 gives false.
                            arrayList.add(new ChannelEntity(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp != 0, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt));
                        }
                        return arrayList;
                    } finally {
                        // Closes the statement kind 0 prepared, on normal return and on exception.
                        statement.close();
                    }
                }
                // Kind 1 prepares, steps and closes nothing; it only binds onto the statement it
                // is given.
                case 1: {
                    // Here obj is a DbStatement; passing a DbConnection throws ClassCastException.
                    DbStatement statement = (DbStatement) obj;
                    statement.bindLong(1, id);
                    Iterator it = keys.iterator();
                    int index = 2;
                    while (it.hasNext()) {
                        statement.bindText(index, (String) it.next());
                        index++;
                    }
                    // Example with keyCount 1: key at 2, option at 3, time at 4, option at 5, and
                    // the query text at 6, 7 and 8.
                    int next = 2 + keyCount;
                    statement.bindLong(next, option);
                    statement.bindLong(next + 1, time);
                    statement.bindLong(next + 2, option);
                    // query is a text value here, bound to three consecutive parameters; kind 4
                    // binds it to four.
                    statement.bindText(next + 3, query);
                    statement.bindText(next + 4, query);
                    statement.bindText(next + 5, query);
                    // The shared VoidResult.INSTANCE is returned because this kind produces no
                    // rows.
                    return VoidResult.INSTANCE;
                }
                // Kind 2 reads VodMovieEntity rows; unlike kind 3 it binds time at index 2 and
                // binds id again after the keys.
                case 2: {
                    DbConnection dbConnection = (DbConnection) obj;
                    DbStatement statement = dbConnection.prepare(query);
                    try {
                        statement.bindLong(1, id);
                        statement.bindLong(2, time);
                        Iterator it = keys.iterator();
                        int index = 3;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        // Example with keyCount 2: keys at 3 and 4, option at 5, id at 6, option
                        // at 7 and the literal 20 at 8.
                        int next = 3 + keyCount;
                        statement.bindLong(next, option);
                        statement.bindLong(next + 1, id);
                        statement.bindLong(next + 2, option);
                        // Kinds 2 and 3 bind the literal 20 as their last parameter, where kind 5
                        // and the default bind 50.
                        statement.bindLong(next + 3, 20);
                        int playlistIdColumn = CursorColumns.getColumnIndex(statement, "playlistId");
                        int streamIdColumn = CursorColumns.getColumnIndex(statement, "streamId");
                        int titleColumn = CursorColumns.getColumnIndex(statement, "title");
                        int posterUrlColumn = CursorColumns.getColumnIndex(statement, "posterUrl");
                        int containerExtensionColumn = CursorColumns.getColumnIndex(statement, "containerExtension");
                        int ratingColumn = CursorColumns.getColumnIndex(statement, "rating");
                        int yearColumn = CursorColumns.getColumnIndex(statement, "year");
                        int addedAtColumn = CursorColumns.getColumnIndex(statement, "addedAt");
                        int categoryIdColumn = CursorColumns.getColumnIndex(statement, "categoryId");
                        int sortOrderColumn = CursorColumns.getColumnIndex(statement, "sortOrder");
                        int hashColumn = CursorColumns.getColumnIndex(statement, "hash");
                        int streamUrlColumn = CursorColumns.getColumnIndex(statement, "streamUrl");
                        int plotColumn = CursorColumns.getColumnIndex(statement, "plot");
                        int castColumn = CursorColumns.getColumnIndex(statement, "cast");
                        int genreColumn = CursorColumns.getColumnIndex(statement, "genre");
                        int trailerYoutubeColumn = CursorColumns.getColumnIndex(statement, "trailerYoutube");
                        int backdropUrlColumn = CursorColumns.getColumnIndex(statement, "backdropUrl");
                        int detailsFetchedAtColumn = CursorColumns.getColumnIndex(statement, "detailsFetchedAt");
                        int deletedAtColumn = CursorColumns.getColumnIndex(statement, "deletedAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            long playlistId = statement.getLong(playlistIdColumn);
                            long streamId = statement.getLong(streamIdColumn);
                            String title = statement.getText(titleColumn);
                            String posterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                            // title and containerExtension are read without isNull, unlike
                            // posterUrl and the other optional text columns.
                            String containerExtension = statement.getText(containerExtensionColumn);
                            Double rating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                            String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                            int sortOrder = (int) statement.getLong(sortOrderColumn);
                            long hash = statement.getLong(hashColumn);
                            String streamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                            String plot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                            String cast = statement.isNull(castColumn) ? null : statement.getText(castColumn);
                            String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                            String trailerYoutube = statement.isNull(trailerYoutubeColumn) ? null : statement.getText(trailerYoutubeColumn);
                            String backdropUrl = statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn);
                            Long detailsFetchedAt = statement.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(statement.getLong(detailsFetchedAtColumn));
                            Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                            // Nineteen positional arguments; kind 3 and the default build
                            // VodMovieEntity in the same order, so a constructor change must be
                            // mirrored in all three.
                            arrayList.add(new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                // Kind 3 reads the same VodMovieEntity columns as kind 2, but with id at 1, keys
                // from 2, then option, time, option and 20, so id is bound only once.
                case 3: {
                    DbConnection dbConnection = (DbConnection) obj;
                    DbStatement statement = dbConnection.prepare(query);
                    try {
                        statement.bindLong(1, id);
                        Iterator it = keys.iterator();
                        int index = 2;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        // Example with keyCount 3: keys at 2, 3 and 4, option at 5, time at 6,
                        // option at 7 and the literal 20 at 8.
                        int next = 2 + keyCount;
                        statement.bindLong(next, option);
                        statement.bindLong(next + 1, time);
                        statement.bindLong(next + 2, option);
                        statement.bindLong(next + 3, 20);
                        int playlistIdColumn = CursorColumns.getColumnIndex(statement, "playlistId");
                        int streamIdColumn = CursorColumns.getColumnIndex(statement, "streamId");
                        int titleColumn = CursorColumns.getColumnIndex(statement, "title");
                        int posterUrlColumn = CursorColumns.getColumnIndex(statement, "posterUrl");
                        int containerExtensionColumn = CursorColumns.getColumnIndex(statement, "containerExtension");
                        int ratingColumn = CursorColumns.getColumnIndex(statement, "rating");
                        int yearColumn = CursorColumns.getColumnIndex(statement, "year");
                        int addedAtColumn = CursorColumns.getColumnIndex(statement, "addedAt");
                        int categoryIdColumn = CursorColumns.getColumnIndex(statement, "categoryId");
                        int sortOrderColumn = CursorColumns.getColumnIndex(statement, "sortOrder");
                        int hashColumn = CursorColumns.getColumnIndex(statement, "hash");
                        int streamUrlColumn = CursorColumns.getColumnIndex(statement, "streamUrl");
                        int plotColumn = CursorColumns.getColumnIndex(statement, "plot");
                        int castColumn = CursorColumns.getColumnIndex(statement, "cast");
                        int genreColumn = CursorColumns.getColumnIndex(statement, "genre");
                        int trailerYoutubeColumn = CursorColumns.getColumnIndex(statement, "trailerYoutube");
                        int backdropUrlColumn = CursorColumns.getColumnIndex(statement, "backdropUrl");
                        int detailsFetchedAtColumn = CursorColumns.getColumnIndex(statement, "detailsFetchedAt");
                        int deletedAtColumn = CursorColumns.getColumnIndex(statement, "deletedAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            long playlistId = statement.getLong(playlistIdColumn);
                            long streamId = statement.getLong(streamIdColumn);
                            String title = statement.getText(titleColumn);
                            String posterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                            String containerExtension = statement.getText(containerExtensionColumn);
                            Double rating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                            String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                            int sortOrder = (int) statement.getLong(sortOrderColumn);
                            long hash = statement.getLong(hashColumn);
                            String streamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                            String plot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                            String cast = statement.isNull(castColumn) ? null : statement.getText(castColumn);
                            String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                            String trailerYoutube = statement.isNull(trailerYoutubeColumn) ? null : statement.getText(trailerYoutubeColumn);
                            String backdropUrl = statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn);
                            Long detailsFetchedAt = statement.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(statement.getLong(detailsFetchedAtColumn));
                            Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                            arrayList.add(new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt));
                        }
                        return arrayList;
                    } finally {
                        // Closed on every path, as in the other reading kinds.
                        statement.close();
                    }
                }
                // Kind 4 has kind 1's layout, except that the query text is bound a fourth time,
                // at next + 6.
                case 4: {
                    DbStatement statement = (DbStatement) obj;
                    statement.bindLong(1, id);
                    Iterator it = keys.iterator();
                    int index = 2;
                    while (it.hasNext()) {
                        statement.bindText(index, (String) it.next());
                        index++;
                    }
                    // With no keys and keyCount 0 the loop binds nothing and next is 2: option at
                    // 2, time at 3, option at 4, and the query text at 5 through 8.
                    int next = 2 + keyCount;
                    statement.bindLong(next, option);
                    statement.bindLong(next + 1, time);
                    statement.bindLong(next + 2, option);
                    statement.bindText(next + 3, query);
                    statement.bindText(next + 4, query);
                    statement.bindText(next + 5, query);
                    statement.bindText(next + 6, query);
                    return VoidResult.INSTANCE;
                }
                // Kind 5 is handled in loadEpisodes, which declares throws Exception; the
                // surrounding catch forwards whatever it throws unchanged.
                case 5:
                    return loadEpisodes(obj);
                // Every kind not listed above, including 6 and any negative byte, lands here. It
                // uses the same binds as kind 5, but each row becomes a VodMovieEntity paired with
                // watchedAt in a SeriesWrapper.
                default: {
                    DbConnection dbConnection = (DbConnection) obj;
                    DbStatement statement = dbConnection.prepare(query);
                    try {
                        statement.bindLong(1, id);
                        statement.bindLong(2, time);
                        Iterator it = keys.iterator();
                        int index = 3;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        int next = 3 + keyCount;
                        statement.bindLong(next, option);
                        statement.bindLong(next + 1, id);
                        statement.bindLong(next + 2, option);
                        // 50 is bound last here, as in loadEpisodes, so the two kinds share one
                        // parameter layout.
                        statement.bindLong(next + 3, 50);
                        int playlistIdColumn = CursorColumns.getColumnIndex(statement, "playlistId");
                        int streamIdColumn = CursorColumns.getColumnIndex(statement, "streamId");
                        int titleColumn = CursorColumns.getColumnIndex(statement, "title");
                        int posterUrlColumn = CursorColumns.getColumnIndex(statement, "posterUrl");
                        int containerExtensionColumn = CursorColumns.getColumnIndex(statement, "containerExtension");
                        int ratingColumn = CursorColumns.getColumnIndex(statement, "rating");
                        int yearColumn = CursorColumns.getColumnIndex(statement, "year");
                        int addedAtColumn = CursorColumns.getColumnIndex(statement, "addedAt");
                        int categoryIdColumn = CursorColumns.getColumnIndex(statement, "categoryId");
                        int sortOrderColumn = CursorColumns.getColumnIndex(statement, "sortOrder");
                        int hashColumn = CursorColumns.getColumnIndex(statement, "hash");
                        int streamUrlColumn = CursorColumns.getColumnIndex(statement, "streamUrl");
                        int plotColumn = CursorColumns.getColumnIndex(statement, "plot");
                        int castColumn = CursorColumns.getColumnIndex(statement, "cast");
                        int genreColumn = CursorColumns.getColumnIndex(statement, "genre");
                        int trailerYoutubeColumn = CursorColumns.getColumnIndex(statement, "trailerYoutube");
                        int backdropUrlColumn = CursorColumns.getColumnIndex(statement, "backdropUrl");
                        int detailsFetchedAtColumn = CursorColumns.getColumnIndex(statement, "detailsFetchedAt");
                        int deletedAtColumn = CursorColumns.getColumnIndex(statement, "deletedAt");
                        int watchedAtColumn = CursorColumns.getColumnIndex(statement, "watchedAt");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // watchedAt is the one column read beyond the VodMovieEntity set,
                            // taken directly as a long with no isNull check.
                            long watchedAt = statement.getLong(watchedAtColumn);
                            long playlistId = statement.getLong(playlistIdColumn);
                            long streamId = statement.getLong(streamIdColumn);
                            String title = statement.getText(titleColumn);
                            String posterUrl = statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn);
                            String containerExtension = statement.getText(containerExtensionColumn);
                            Double rating = statement.isNull(ratingColumn) ? null : Double.valueOf(statement.getDouble(ratingColumn));
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                            String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                            int sortOrder = (int) statement.getLong(sortOrderColumn);
                            long hash = statement.getLong(hashColumn);
                            String streamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                            String plot = statement.isNull(plotColumn) ? null : statement.getText(plotColumn);
                            String cast = statement.isNull(castColumn) ? null : statement.getText(castColumn);
                            String genre = statement.isNull(genreColumn) ? null : statement.getText(genreColumn);
                            String trailerYoutube = statement.isNull(trailerYoutubeColumn) ? null : statement.getText(trailerYoutubeColumn);
                            String backdropUrl = statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn);
                            Long detailsFetchedAt = statement.isNull(detailsFetchedAtColumn) ? null : Long.valueOf(statement.getLong(detailsFetchedAtColumn));
                            Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                            // SeriesWrapper keeps only the movie entity and watchedAt from each
                            // row.
                            arrayList.add(new SeriesWrapper(new VodMovieEntity(playlistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube, backdropUrl, detailsFetchedAt, deletedAt), watchedAt));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so its return value is never produced; the throw keyword
            // here only lets Java treat this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes kind explicitly, with time ahead of keys in the parameter list; the fields end up the
     * same whichever constructor fills them.
     */
    public QueryTask(String query, long id, long time, List keys, int keyCount, int option, byte kind) {
        this.kind = kind;
        this.query = query;
        this.id = id;
        this.time = time;
        this.keys = keys;
        this.keyCount = keyCount;
        this.option = option;
    }

    /**
     * Takes kind explicitly, with id first and query last; only the argument order differs from
     * the constructor above.
     */
    public QueryTask(long id, List keys, int keyCount, int option, long time, String query, byte kind) {
        this.kind = kind;
        this.id = id;
        this.keys = keys;
        this.keyCount = keyCount;
        this.option = option;
        this.time = time;
        this.query = query;
    }

    /**
     * Fixes kind to 0, the ChannelEntity read. time comes before option here, the reverse of the
     * kind-3 constructor, so passing a long then an int selects this constructor and thus kind 0.
     */
    public QueryTask(String query, long id, List keys, int keyCount, long time, int option) {
        this.kind = (byte) 0;
        this.query = query;
        this.id = id;
        this.keys = keys;
        this.keyCount = keyCount;
        this.time = time;
        this.option = option;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original Throwable is thrown
        // as is; the RuntimeException return type exists only so call sites can write throw.
        throw (T) thrown;
    }
}
