/*
 * Runs one of four parameterised SQL queries on a connection handed to b and turns every result
 * row into an entity, giving a list of ResultRecord, VodMovieEntity, ChannelEntity or SeriesEntity
 * depending on caseId. A constructor captures the SQL text and its parameter values. b prepares a
 * statement from that text and binds the playlist id, the search string, each channel id and the
 * time values at positions shifted by saltCount. It then resolves the result columns by name once,
 * steps through the rows and closes the statement in a finally block. Any throwable raised on the
 * way leaves b unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every field is final, so one query object can run b more than once. Each run prepares its own
 * statement from the same SQL and values.
 */
public final class DatabaseQuery implements wf2 {
    /**
     * Selects the branch in b: 0 yields ResultRecord rows, 1 VodMovieEntity, 2 ChannelEntity, and
     * any other value falls to the SeriesEntity branch.
     */
    public final byte caseId;
    /**
     * Prepared afresh on every call to b; its placeholder count must match the positions the
     * chosen branch binds.
     */
    public final String $sql;
    public final long $playlistId;
    /**
     * Bound as a string once per run, at position 2 in branch 0 and at saltCount + 2 in the
     * others.
     */
    public final String $queryLike;
    /**
     * Stored by reference. Each element is cast to String and bound at consecutive positions in
     * list order, so a non-String element makes b throw ClassCastException.
     */
    public final List $epgChannelIds;
    /**
     * Offset added to the fixed positions after the channel ids. They line up only when it equals
     * the list's size: then the ids and the later parameters neither overlap nor leave a gap.
     */
    public final int $saltCount;
    /**
     * Bound as a long several times per run, once per placeholder that needs it; the count depends
     * on the branch.
     */
    public final long $nowEpoch;
    /**
     * Widened to long each time it is bound.
     */
    public final int $windowSeconds;

    /**
     * Always builds a caseId 0 query. It takes queryLike before the id list, unlike the other two
     * constructors.
     */
    public DatabaseQuery(String $sql, long $playlistId, String $queryLike, List $epgChannelIds, int $saltCount, long $nowEpoch, int $windowSeconds) {
        this.caseId = 0;
        this.$sql = $sql;
        this.$playlistId = $playlistId;
        this.$queryLike = $queryLike;
        this.$epgChannelIds = $epgChannelIds;
        this.$saltCount = $saltCount;
        this.$nowEpoch = $nowEpoch;
        this.$windowSeconds = $windowSeconds;
    }

    /**
     * connectionArg must be a DbConnection; anything else fails the cast inside the try and is
     * rethrown unchanged. The result is an ArrayList of the branch's entity type, empty when no
     * row comes back.
     */
    @Override
    public final Object b(Object connectionArg) {
        try {
            byte caseId = this.caseId;
            long nowEpoch = this.$nowEpoch;
            int windowSeconds = this.$windowSeconds;
            String queryLike = this.$queryLike;
            int saltCount = this.$saltCount;
            List epgChannelIds = this.$epgChannelIds;
            long playlistId = this.$playlistId;
            String sql = this.$sql;
            switch (caseId) {
                case 0:
                    {
                        // programme rows
                        DbConnection connection = (DbConnection) connectionArg;
                        // The statement is prepared before the inner try, so a failing prepare has
                        // nothing to close and goes straight to the outer catch.
                        DbStatement stmt = connection.prepare(sql);
                        ArrayList result;
                        try {
                            // Positions 1 to 4 are fixed: playlistId at 1, 3 and 4, and the search
                            // string at 2. The channel ids start at 5.
                            stmt.bindLong(1, playlistId);
                            stmt.bindString(2, queryLike);
                            stmt.bindLong(3, playlistId);
                            stmt.bindLong(4, playlistId);
                            Iterator iterator = epgChannelIds.iterator();
                            // Ids fill position 5 onward in list order; with ids a, b and c they
                            // take 5, 6 and 7.
                            int pos = 5;
                            while (iterator.hasNext()) {
                                stmt.bindString(pos, (String) iterator.next());
                                pos++;
                            }
                            // With three ids and saltCount 3, the tail takes positions 8 to 12:
                            // nowEpoch at 8, 9 and 11, and the window at 10 and 12.
                            stmt.bindLong(saltCount + 5, nowEpoch);
                            stmt.bindLong(saltCount + 6, nowEpoch);
                            long windowLong = windowSeconds;
                            stmt.bindLong(saltCount + 7, windowLong);
                            stmt.bindLong(saltCount + 8, nowEpoch);
                            stmt.bindLong(saltCount + 9, windowLong);
                            // Column indexes are resolved by name once, before stepping, so each
                            // row is then read by index.
                            int playlistIdCol = CursorColumns.columnIndex(stmt, "playlistId");
                            int epgChannelIdCol = CursorColumns.columnIndex(stmt, "epgChannelId");
                            int startEpochSecCol = CursorColumns.columnIndex(stmt, "startEpochSec");
                            int endEpochSecCol = CursorColumns.columnIndex(stmt, "endEpochSec");
                            int titleCol = CursorColumns.columnIndex(stmt, "title");
                            int descriptionCol = CursorColumns.columnIndex(stmt, "description");
                            int categoryCol = CursorColumns.columnIndex(stmt, "category");
                            int hashCol = CursorColumns.columnIndex(stmt, "hash");
                            result = new ArrayList<>();
                            // Each step moves to the next row, and the loop ends when step returns
                            // false. With no rows, result stays empty.
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdCol);
                                String epgChannelId = stmt.getString(epgChannelIdCol);
                                long startEpochSec = stmt.getLong(startEpochSecCol);
                                long endEpochSec = stmt.getLong(endEpochSecCol);
                                String title = stmt.getString(titleCol);
                                // Only columns checked with isNull come out as null. epgChannelId
                                // and title are read directly.
                                String description = stmt.isNull(descriptionCol) ? null : stmt.getString(descriptionCol);
                                String category = stmt.isNull(categoryCol) ? null : stmt.getString(categoryCol);
                                long hash = stmt.getLong(hashCol);
                                // Arguments follow the ResultRecord constructor rather than the
                                // column order: the two epochs and the hash come before the
                                // strings.
                                result.add(new ResultRecord(rowPlaylistId, startEpochSec, endEpochSec, hash, epgChannelId, title, description, category));
                            }
                        } finally {
                            // Runs whether the mapping finishes or throws, so the statement is
                            // closed before result is returned or the error reaches the outer
                            // catch.
                            stmt.close();
                        }
                        return result;
                    }
                case 1:
                    {
                        // movie rows
                        DbConnection connection = (DbConnection) connectionArg;
                        DbStatement stmt = connection.prepare(sql);
                        ArrayList result;
                        try {
                            // Movie layout: playlistId at 1 and channel ids from 2, then the
                            // search string, playlistId, window, nowEpoch and window at saltCount
                            // + 2 to saltCount + 6.
                            stmt.bindLong(1, playlistId);
                            Iterator iterator = epgChannelIds.iterator();
                            int pos = 2;
                            while (iterator.hasNext()) {
                                stmt.bindString(pos, (String) iterator.next());
                                pos++;
                            }
                            // With two ids at 2 and 3 and saltCount 2, these five values land at
                            // 4, 5, 6, 7 and 8.
                            stmt.bindString(saltCount + 2, queryLike);
                            stmt.bindLong(saltCount + 3, playlistId);
                            long windowLong = windowSeconds;
                            stmt.bindLong(saltCount + 4, windowLong);
                            stmt.bindLong(saltCount + 5, nowEpoch);
                            stmt.bindLong(saltCount + 6, windowLong);
                            int playlistIdCol = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdCol = CursorColumns.columnIndex(stmt, "streamId");
                            int titleCol = CursorColumns.columnIndex(stmt, "title");
                            int posterUrlCol = CursorColumns.columnIndex(stmt, "posterUrl");
                            int containerExtensionCol = CursorColumns.columnIndex(stmt, "containerExtension");
                            int ratingCol = CursorColumns.columnIndex(stmt, "rating");
                            int yearCol = CursorColumns.columnIndex(stmt, "year");
                            int addedAtCol = CursorColumns.columnIndex(stmt, "addedAt");
                            int categoryIdCol = CursorColumns.columnIndex(stmt, "categoryId");
                            int sortOrderCol = CursorColumns.columnIndex(stmt, "sortOrder");
                            int hashCol = CursorColumns.columnIndex(stmt, "hash");
                            int streamUrlCol = CursorColumns.columnIndex(stmt, "streamUrl");
                            int plotCol = CursorColumns.columnIndex(stmt, "plot");
                            int castCol = CursorColumns.columnIndex(stmt, "cast");
                            int genreCol = CursorColumns.columnIndex(stmt, "genre");
                            int trailerYoutubeCol = CursorColumns.columnIndex(stmt, "trailerYoutube");
                            int backdropUrlCol = CursorColumns.columnIndex(stmt, "backdropUrl");
                            int detailsFetchedAtCol = CursorColumns.columnIndex(stmt, "detailsFetchedAt");
                            int deletedAtCol = CursorColumns.columnIndex(stmt, "deletedAt");
                            result = new ArrayList<>();
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdCol);
                                long streamId = stmt.getLong(streamIdCol);
                                String title = stmt.getString(titleCol);
                                String posterUrl = stmt.isNull(posterUrlCol) ? null : stmt.getString(posterUrlCol);
                                String containerExtension = stmt.getString(containerExtensionCol);
                                // rating is read as a double only when present; otherwise the
                                // entity gets null.
                                Double rating = stmt.isNull(ratingCol) ? null : Double.valueOf(stmt.getDouble(ratingCol));
                                Integer year;
                                if (stmt.isNull(yearCol)) {
                                    year = null;
                                } else {
                                    // Narrowing keeps only the low 32 bits of the stored long.
                                    year = (int) stmt.getLong(yearCol);
                                }
                                Long addedAt = stmt.isNull(addedAtCol) ? null : Long.valueOf(stmt.getLong(addedAtCol));
                                String categoryId = stmt.isNull(categoryIdCol) ? null : stmt.getString(categoryIdCol);
                                // sortOrder, hash, title and containerExtension have no null check
                                // before being read.
                                int sortOrder = (int) stmt.getLong(sortOrderCol);
                                long hash = stmt.getLong(hashCol);
                                String streamUrl = stmt.isNull(streamUrlCol) ? null : stmt.getString(streamUrlCol);
                                String plot = stmt.isNull(plotCol) ? null : stmt.getString(plotCol);
                                String cast = stmt.isNull(castCol) ? null : stmt.getString(castCol);
                                String genre = stmt.isNull(genreCol) ? null : stmt.getString(genreCol);
                                String trailerYoutube = stmt.isNull(trailerYoutubeCol) ? null : stmt.getString(trailerYoutubeCol);
                                String backdropUrl = stmt.isNull(backdropUrlCol) ? null : stmt.getString(backdropUrlCol);
                                Long detailsFetchedAt = stmt.isNull(detailsFetchedAtCol) ? null : Long.valueOf(stmt.getLong(detailsFetchedAtCol));
                                Long deletedAt = stmt.isNull(deletedAtCol) ? null : Long.valueOf(stmt.getLong(deletedAtCol));
                                // The argument order must match the VodMovieEntity constructor,
                                // which differs from the column lookup order for streamUrl and the
                                // detail fields.
                                result.add(new VodMovieEntity(rowPlaylistId, streamId, title, posterUrl, containerExtension, rating, year, addedAt, categoryId, sortOrder, hash, streamUrl, plot, cast, genre, trailerYoutube,
                                        backdropUrl, detailsFetchedAt, deletedAt));
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
                case 2:
                    {
                        // channel rows
                        DbConnection connection = (DbConnection) connectionArg;
                        DbStatement stmt = connection.prepare(sql);
                        ArrayList result;
                        try {
                            // Channel layout: the same as the movie one up to playlistId at
                            // saltCount + 3, then nowEpoch twice, the window, nowEpoch and the
                            // window again, ending at saltCount + 8.
                            stmt.bindLong(1, playlistId);
                            Iterator iterator = epgChannelIds.iterator();
                            int pos = 2;
                            while (iterator.hasNext()) {
                                stmt.bindString(pos, (String) iterator.next());
                                pos++;
                            }
                            stmt.bindString(saltCount + 2, queryLike);
                            stmt.bindLong(saltCount + 3, playlistId);
                            stmt.bindLong(saltCount + 4, nowEpoch);
                            stmt.bindLong(saltCount + 5, nowEpoch);
                            long windowLong = windowSeconds;
                            stmt.bindLong(saltCount + 6, windowLong);
                            stmt.bindLong(saltCount + 7, nowEpoch);
                            // With two ids and saltCount 2, the positions after the ids run from 4
                            // to 10.
                            stmt.bindLong(saltCount + 8, windowLong);
                            int playlistIdCol = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdCol = CursorColumns.columnIndex(stmt, "streamId");
                            int numberCol = CursorColumns.columnIndex(stmt, "number");
                            int nameCol = CursorColumns.columnIndex(stmt, "name");
                            int logoUrlCol = CursorColumns.columnIndex(stmt, "logoUrl");
                            int epgChannelIdCol = CursorColumns.columnIndex(stmt, "epgChannelId");
                            int categoryIdCol = CursorColumns.columnIndex(stmt, "categoryId");
                            int hasCatchUpCol = CursorColumns.columnIndex(stmt, "hasCatchUp");
                            int catchUpDaysCol = CursorColumns.columnIndex(stmt, "catchUpDays");
                            int addedAtCol = CursorColumns.columnIndex(stmt, "addedAt");
                            int sortOrderCol = CursorColumns.columnIndex(stmt, "sortOrder");
                            int hashCol = CursorColumns.columnIndex(stmt, "hash");
                            int streamUrlCol = CursorColumns.columnIndex(stmt, "streamUrl");
                            int deletedAtCol = CursorColumns.columnIndex(stmt, "deletedAt");
                            result = new ArrayList<>();
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdCol);
                                long streamId = stmt.getLong(streamIdCol);
                                Integer number;
                                if (stmt.isNull(numberCol)) {
                                    number = null;
                                } else {
                                    number = (int) stmt.getLong(numberCol);
                                }
                                String name = stmt.getString(nameCol);
                                String logoUrl = stmt.isNull(logoUrlCol) ? null : stmt.getString(logoUrlCol);
                                String epgChannelId = stmt.isNull(epgChannelIdCol) ? null : stmt.getString(epgChannelIdCol);
                                String categoryId = stmt.isNull(categoryIdCol) ? null : stmt.getString(categoryIdCol);
                                // The long is narrowed to int before the test, so only its low 32
                                // bits decide the flag; 1 gives true and 0 gives false.
                                boolean hasCatchUp = (int) stmt.getLong(hasCatchUpCol) != 0;
                                int catchUpDays = (int) stmt.getLong(catchUpDaysCol);
                                Long addedAt = stmt.isNull(addedAtCol) ? null : Long.valueOf(stmt.getLong(addedAtCol));
                                int sortOrder = (int) stmt.getLong(sortOrderCol);
                                long hash = stmt.getLong(hashCol);
                                String streamUrl = stmt.isNull(streamUrlCol) ? null : stmt.getString(streamUrlCol);
                                Long deletedAt = stmt.isNull(deletedAtCol) ? null : Long.valueOf(stmt.getLong(deletedAtCol));
                                // hasCatchUp, catchUpDays, sortOrder and hash go in as primitives;
                                // the nullable columns go in as boxed values or null.
                                result.add(new ChannelEntity(rowPlaylistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt));
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
                default:
                    {
                        // series rows
                        DbConnection connection = (DbConnection) connectionArg;
                        DbStatement stmt = connection.prepare(sql);
                        ArrayList result;
                        try {
                            // Binds the same sequence at the same positions as the movie branch.
                            stmt.bindLong(1, playlistId);
                            Iterator iterator = epgChannelIds.iterator();
                            int pos = 2;
                            while (iterator.hasNext()) {
                                stmt.bindString(pos, (String) iterator.next());
                                pos++;
                            }
                            stmt.bindString(saltCount + 2, queryLike);
                            stmt.bindLong(saltCount + 3, playlistId);
                            long windowLong = windowSeconds;
                            stmt.bindLong(saltCount + 4, windowLong);
                            stmt.bindLong(saltCount + 5, nowEpoch);
                            stmt.bindLong(saltCount + 6, windowLong);
                            int playlistIdCol = CursorColumns.columnIndex(stmt, "playlistId");
                            int seriesIdCol = CursorColumns.columnIndex(stmt, "seriesId");
                            int titleCol = CursorColumns.columnIndex(stmt, "title");
                            int posterUrlCol = CursorColumns.columnIndex(stmt, "posterUrl");
                            int plotCol = CursorColumns.columnIndex(stmt, "plot");
                            int castCol = CursorColumns.columnIndex(stmt, "cast");
                            int genreCol = CursorColumns.columnIndex(stmt, "genre");
                            int trailerYoutubeCol = CursorColumns.columnIndex(stmt, "trailerYoutube");
                            int backdropUrlCol = CursorColumns.columnIndex(stmt, "backdropUrl");
                            int ratingCol = CursorColumns.columnIndex(stmt, "rating");
                            int yearCol = CursorColumns.columnIndex(stmt, "year");
                            int categoryIdCol = CursorColumns.columnIndex(stmt, "categoryId");
                            int sortOrderCol = CursorColumns.columnIndex(stmt, "sortOrder");
                            int hashCol = CursorColumns.columnIndex(stmt, "hash");
                            int detailsFetchedAtCol = CursorColumns.columnIndex(stmt, "detailsFetchedAt");
                            int deletedAtCol = CursorColumns.columnIndex(stmt, "deletedAt");
                            result = new ArrayList<>();
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdCol);
                                long seriesId = stmt.getLong(seriesIdCol);
                                String title = stmt.getString(titleCol);
                                String posterUrl = stmt.isNull(posterUrlCol) ? null : stmt.getString(posterUrlCol);
                                String plot = stmt.isNull(plotCol) ? null : stmt.getString(plotCol);
                                String cast = stmt.isNull(castCol) ? null : stmt.getString(castCol);
                                String genre = stmt.isNull(genreCol) ? null : stmt.getString(genreCol);
                                String trailerYoutube = stmt.isNull(trailerYoutubeCol) ? null : stmt.getString(trailerYoutubeCol);
                                String backdropUrl = stmt.isNull(backdropUrlCol) ? null : stmt.getString(backdropUrlCol);
                                Double rating = stmt.isNull(ratingCol) ? null : Double.valueOf(stmt.getDouble(ratingCol));
                                Integer year;
                                if (stmt.isNull(yearCol)) {
                                    year = null;
                                } else {
                                    year = (int) stmt.getLong(yearCol);
                                }
                                String categoryId = stmt.isNull(categoryIdCol) ? null : stmt.getString(categoryIdCol);
                                int sortOrder = (int) stmt.getLong(sortOrderCol);
                                long hash = stmt.getLong(hashCol);
                                Long detailsFetchedAt = stmt.isNull(detailsFetchedAtCol) ? null : Long.valueOf(stmt.getLong(detailsFetchedAtCol));
                                Long deletedAt = stmt.isNull(deletedAtCol) ? null : Long.valueOf(stmt.getLong(deletedAtCol));
                                // The argument order follows the SeriesEntity constructor: rating
                                // and year come after the text fields.
                                result.add(new SeriesEntity(rowPlaylistId, seriesId, title, posterUrl, plot, cast, genre, trailerYoutube, backdropUrl, rating, year, categoryId, sortOrder, hash, detailsFetchedAt, deletedAt));
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler. The
            // original throwable, checked or unchecked, propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the branch explicitly, and windowSeconds before nowEpoch, the opposite order to the
     * third constructor.
     */
    public DatabaseQuery(String $sql, long $playlistId, List $epgChannelIds, int $saltCount, String $queryLike, int $windowSeconds, long $nowEpoch, byte caseId) {
        this.caseId = caseId;
        this.$sql = $sql;
        this.$playlistId = $playlistId;
        this.$epgChannelIds = $epgChannelIds;
        this.$saltCount = $saltCount;
        this.$queryLike = $queryLike;
        this.$windowSeconds = $windowSeconds;
        this.$nowEpoch = $nowEpoch;
    }

    /**
     * Always builds a caseId 2 query, which maps channel rows.
     */
    public DatabaseQuery(String $sql, long $playlistId, List $epgChannelIds, int $saltCount, String $queryLike, long $nowEpoch, int $windowSeconds) {
        this.caseId = 2;
        this.$sql = $sql;
        this.$playlistId = $playlistId;
        this.$epgChannelIds = $epgChannelIds;
        this.$saltCount = $saltCount;
        this.$queryLike = $queryLike;
        this.$nowEpoch = $nowEpoch;
        this.$windowSeconds = $windowSeconds;
    }

    // rethrows checked exceptions from the statement without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the same
        // throwable object is thrown.
        throw (T) thrown;
    }
}
