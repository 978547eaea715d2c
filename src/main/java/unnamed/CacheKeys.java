/*
 * Reads, deletes and upserts per-channel output format overrides keyed by playlist and stream id,
 * and reports which of a set of streams carry one. Each method hands a statement to
 * DbTransactions.perform with the caller's continuation. Reads pass true,false and writes pass
 * false,true. streamIdsWithData and referencedStreamIds return the same result under two names.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.cacheKeys() (selector 16): channel_format_overrides. */
public class CacheKeys implements StreamFormatStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public CacheKeys(RoomDatabase database) {
        this.database = database;
        // The insert adapter is built once here, and every upsert reuses it.
        this.helper = InsertAdapters.formatOverrides();
    }

    /** The stored output format of a live channel, or null. */
    public final Object getStreamFormat(long playlistId, long streamId, Continuation<? super String> continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 1, playlistId, streamId));
    }

    public final Object deleteStreamFormat(long playlistId, long streamId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new StreamDbOperation((byte) 2, playlistId, streamId));
    }

    public final Object upsert(StreamFormatOverride override, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(helper, override));
    }

    /** Of the given streams, those that have a format override (user data the sync keeps across a rematch). */
    public final Object streamIdsWithData(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // inList sizes the IN list from streamIds.size(). DISTINCT returns each stream id once,
        // however many rows match it. Example: ids [5,6,7] where only 6 has override rows gives
        // [6].
        String sql = DaoStatements.inList("SELECT DISTINCT streamId FROM channel_format_overrides WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** streamIdsWithData under the name RadioStationSyncer calls. */
    public final Object referencedStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return streamIdsWithData(playlistId, streamIds, continuation);
    }
}
