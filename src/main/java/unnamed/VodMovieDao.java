/*
 * Data access for the vod_movies table: each operation builds its SQL or action object and runs it
 * through DbTransactions.performTransaction on the database given to the constructor. Writes pass
 * false, true and reads pass true, false to that call; writes hand back
 * CoroutineMarkers.COROUTINE_SUSPENDED when the transaction suspends and UnitValue.INSTANCE
 * otherwise. Rows are soft-deleted by stamping deletedAt, reads of current movies skip stamped
 * rows, and removeMovies deletes rows outright. The remaining methods, including the
 * MovieDispatchers overrides, forward to these under other names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VodMovieDao implements MovieDispatchers {
    public final gm6 __db;
    public final ConverterSet __typeConverters;
    /** Other names the callers read __db and the adapter under. */
    public final gm6 db;
    public final gm6 database;
    public final ConverterSet helper;
    public final ConverterSet pipeline;
    public final ConverterSet policy;

    /**
     * The upsert runs inside VodMovieUpsert with this DAO and the list; a suspended transaction
     * returns the marker so the caller is resumed later.
     */
    public final Object refreshMovies(ArrayList list, kotlin.coroutines.Continuation $completion) {
        Object result = DbTransactions.performTransaction($completion, this.__db, false, true, new VodMovieUpsert(this, list));
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object removeMovies(long playlistId, List streamIds, kotlin.coroutines.Continuation $completion) {
        // HashCombiner.joinValues appends the streamIds list between the prefix and the closing
        // parenthesis, so the SQL text depends on the list and is rebuilt on every call.
        String sql = HashCombiner.joinValues(streamIds, SqlBuilderFactory.startSql("DELETE FROM vod_movies WHERE playlistId = ? AND streamId IN ("), ")");
        Object result = DbTransactions.performTransaction($completion, this.__db, false, true, new DeleteMoviesAction(sql, playlistId, streamIds, (byte) 17));
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object markDeleted(long playlistId, List streamIds, long now, kotlin.coroutines.Continuation $completion) {
        // The trailing deletedAt IS NULL keeps the first stamp: a movie marked at 100 and again at
        // 200 keeps deletedAt 100.
        String sql = HashCombiner.joinValues(streamIds, SqlBuilderFactory.startSql("UPDATE vod_movies SET deletedAt = ? WHERE playlistId = ? AND streamId IN ("), ") AND deletedAt IS NULL");
        Object result = DbTransactions.performTransaction($completion, this.__db, false, true, new UpdateAction(sql, now, playlistId, streamIds, (byte) 4));
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object deleteForPlaylist(long playlistId, long now, kotlin.coroutines.Continuation $completion) {
        // Unlike the writes, performTransaction's result is returned as is, so the caller gets the
        // query result rather than UnitValue.
        return DbTransactions.performTransaction($completion, this.__db, true, false, new DatabaseQuery2((byte) 13, playlistId, now));
    }

    public VodMovieDao(gm6 database) {
        this.__db = database;
        // All three converter fields below share this one instance, just as db and database hold
        // the same database as __db.
        this.__typeConverters = new ConverterSet(new Converter1((byte) 24), new Converter2((byte) 15), (byte) 7);
        this.db = database;
        this.database = database;
        this.helper = this.__typeConverters;
        this.pipeline = this.__typeConverters;
        this.policy = this.__typeConverters;
    }

    /** The content hash of each movie still listed, for the sync's change check. */
    public final Object getMovieHashes(long playlistId, kotlin.coroutines.Continuation<? super List<StreamHash>> $completion) {
        // Rows already stamped with deletedAt are left out, so a soft-deleted movie has no hash
        // here.
        return DbTransactions.performTransaction($completion, this.__db, true, false, DaoStatements.streamHashes(
                "SELECT streamId, hash FROM vod_movies WHERE playlistId = ? AND deletedAt IS NULL", playlistId));
    }

    /** refreshMovies (the upsert) under the name PortalSyncManager calls. */
    public final Object upsertMovies(long playlistId, List movies, kotlin.coroutines.Continuation $completion) {
        // The list is copied into a new ArrayList because refreshMovies takes that type; the
        // caller's list itself is not handed on.
        return refreshMovies(new ArrayList(movies), $completion);
    }

    /** markDeleted under the name the syncs call. */
    public final Object markRemoved(long playlistId, List streamIds, long now, kotlin.coroutines.Continuation $completion) {
        return markDeleted(playlistId, streamIds, now, $completion);
    }

    /** Stream ids soft-deleted before the cutoff: deleteForPlaylist's query (DatabaseQuery2 kind 13) under the syncs' names. */
    public final Object getRemovedBefore(long playlistId, long cutoff, kotlin.coroutines.Continuation<? super List<Long>> $completion) {
        return deleteForPlaylist(playlistId, cutoff, $completion);
    }

    /**
     * Same call as getRemovedBefore, so both names return the same result for the same arguments.
     */
    public final Object getExpiredMovieIds(long playlistId, long cutoff, kotlin.coroutines.Continuation<? super List<Long>> $completion) {
        return deleteForPlaylist(playlistId, cutoff, $completion);
    }

    /** removeMovies under the names the syncs call. */
    public final Object purge(long playlistId, List streamIds, kotlin.coroutines.Continuation $completion) {
        return removeMovies(playlistId, streamIds, $completion);
    }

    /**
     * Same as purge: rows are deleted, not stamped.
     */
    public final Object deleteMovies(long playlistId, List streamIds, kotlin.coroutines.Continuation $completion) {
        return removeMovies(playlistId, streamIds, $completion);
    }

    // The sync layer's interface over this DAO.
    @Override
    public final Object hashes(long playlistId, kotlin.coroutines.Continuation $completion) {
        return getMovieHashes(playlistId, $completion);
    }

    @Override
    public final Object upsert(List<VodMovieEntity> movies, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Copies into an ArrayList like upsertMovies.
        return refreshMovies(new ArrayList(movies), $completion);
    }

    @Override
    public final Object markMissing(long playlistId, List<Long> streamIds, long at, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Soft delete through markDeleted, so already stamped rows keep their first time.
        return markDeleted(playlistId, streamIds, at, $completion);
    }

    @Override
    public final Object staleIds(long playlistId, long cutoff, kotlin.coroutines.Continuation $completion) {
        // Returns the kind 13 query's result, as getRemovedBefore does.
        return deleteForPlaylist(playlistId, cutoff, $completion);
    }

    @Override
    public final Object delete(long playlistId, List<Long> streamIds, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        // Hard delete through removeMovies.
        return removeMovies(playlistId, streamIds, $completion);
    }
}
