/*
 * Room DAO for recent_channels, the recently watched live channels of each playlist and profile.
 * Every method returns through DbTransactions.perform, passing the continuation along. insert
 * binds an entity through the adapter, trim and clear hand their ids to DatabaseQuery2, remove
 * deletes one stream's row, and reminderStreamIds reads which of the given streams have history.
 * applyRematches builds one UPDATE per table, profile and renumbered stream and runs them all in
 * one perform call.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.epgDao() (selector 20): recent_channels, the recently watched live channels. */
public class ProgramWriter implements RecentChannelStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> helper;

    public ProgramWriter(RoomDatabase database) {
        this.database = database;
        this.helper = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row clashing with an existing key is replaced instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `recent_channels` (`playlistId`,`streamId`,`profileId`,`watchedAt`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                // Binds in the column order of the query above, starting at index 1.
                RecentChannelEntity e = (RecentChannelEntity) entity;
                s.bindLong(1, e.playlistId);
                s.bindLong(2, e.streamId);
                s.bindLong(3, e.profileId);
                s.bindLong(4, e.watchedAt);
            }
        };
    }

    /**
     * A write inside a transaction, like every method here except reminderStreamIds, which reads
     * without one.
     */
    public final Object insert(RecentChannelEntity entry, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.insert(helper, entry));
    }

    /** Keeps the 50 most recent channels of the playlist and profile. */
    public final Object trim(long playlistId, long profileId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new DatabaseQuery2((byte) 2, playlistId, profileId));
    }

    public final Object clear(long playlistId, long profileId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, new DatabaseQuery2((byte) 3, playlistId, profileId));
    }

    public final Object remove(long playlistId, long profileId, long streamId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM recent_channels WHERE playlistId = ? AND profileId = ? AND streamId = ?", playlistId, profileId, streamId));
    }

    /** Of the given streams, those that have a watch-history row (user data the sync keeps across a rematch). */
    public final Object reminderStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // The IN list is sized to streamIds.size(), so its placeholders match the values bound
        // below.
        String sql = DaoStatements.inList("SELECT DISTINCT streamId FROM recent_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** reminderStreamIds under the name RadioStationSyncer calls. */
    public final Object referencedStreamIds(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return reminderStreamIds(playlistId, streamIds, continuation);
    }

    /**
     * Moves user data from renumbered streams to their new ids (old id to new id): favourites,
     * history, hidden and locked channels of each profile, and the playlist-wide groups and
     * overrides. A row that already exists under the new id is kept (UPDATE OR IGNORE).
     */
    public final Object applyRematches(long playlistId, java.util.Map<Long, Long> ids, java.util.List<Long> profileIds, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        String[] perProfile = {"favorites", "recent_channels", "hidden_channels", "locked_channels"};
        String[] perPlaylist = {"group_members", "channel_format_overrides", "epg_mapping_overrides", "audio_decoder_overrides"};
        // Index-aligned: args.get(i) holds the bound values for sql.get(i).
        java.util.List<String> sql = new java.util.ArrayList<>();
        java.util.List<Object[]> args = new java.util.ArrayList<>();
        // For each old-to-new pair there is one statement per profile-scoped table and profile,
        // then one per playlist-wide table. With two profiles that is 4 × 2 + 4 = 12 statements
        // per pair.
        for (java.util.Map.Entry<Long, Long> e : ids.entrySet()) {
            for (String table : perProfile) {
                for (Long profileId : profileIds) {
                    // OR IGNORE: where the new id would clash with an existing row, that row stays
                    // under the old id and the statement goes on.
                    sql.add("UPDATE OR IGNORE " + table + " SET streamId = ? WHERE playlistId = ? AND profileId = ? AND streamId = ?");
                    args.add(new Object[]{e.getValue(), playlistId, profileId, e.getKey()});
                }
            }
            for (String table : perPlaylist) {
                sql.add("UPDATE OR IGNORE " + table + " SET streamId = ? WHERE playlistId = ? AND streamId = ?");
                args.add(new Object[]{e.getValue(), playlistId, e.getKey()});
            }
        }
        // All statements run in the order built, inside one write transaction.
        return DbTransactions.perform(continuation, database, false, true, connection -> {
            for (int i = 0; i < sql.size(); i++) {
                DaoStatements.exec(sql.get(i), args.get(i)).invoke(connection);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
