/*
 * Room-backed access to live_channels rows of a playlist. It reads content hashes and ids for the
 * sync's change check, upserts channels and soft-deletes missing ones by stamping deletedAt. It
 * also finds and purges rows deleted before a cutoff, and reads the columns used to rematch
 * channels. Every method builds a statement or a connection block and runs it through
 * DbTransactions.perform with the caller's continuation: reads with true,false and writes with
 * false,true. The overrides at the end serve ChannelUrlSource with the same SQL as the named
 * methods above them, so a change to one query belongs in its twin too.
 */
package unnamed;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** DAO behind BribevikDatabase.cacheRepository() (selector 13): live_channels. */
public class CacheRepository implements ChannelUrlSource {
    public final RoomDatabase database;
    /** database under the name callers read. */
    public final RoomDatabase db;
    public final ConverterSet helper;

    public CacheRepository(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.helper = new ConverterSet(new Converter1((byte) 30), new Converter2((byte) 30), (byte) 0);
    }

    /** The content hash of each channel still listed, for the sync's change check. */
    public final Object getStreamHashes(long playlistId, Continuation<? super List<StreamHash>> continuation) {
        // Rows with deletedAt set are left out, while getStreamIds still lists them. Example:
        // streams 1, 2 and 3 with 3 soft-deleted give hashes for 1 and 2 only, but getStreamIds
        // returns 1, 2 and 3.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.streamHashes(
                "SELECT streamId, hash FROM live_channels WHERE playlistId = ? AND deletedAt IS NULL", playlistId));
    }

    /** Every stored stream id of the playlist, removed ones included. */
    public final Object getStreamIds(long playlistId, Continuation<? super List<Long>> continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(
                "SELECT streamId FROM live_channels WHERE playlistId = ?", playlistId));
    }

    /** Inserts new channels and updates stored ones (by playlistId and streamId). */
    public final Object upsertChannels(long playlistId, List<ChannelEntity> channels, Continuation continuation) {
        // The whole list goes to helper.upsertAll inside one perform call. The block returns Unit
        // because the write yields no value.
        Function1<Object, Object> block = connection -> {
            helper.upsertAll((DbConnection) connection, channels);
            return kotlin.Unit.INSTANCE;
        };
        return DbTransactions.perform(continuation, database, false, true, block);
    }

    /** Soft-deletes the channels; a row already marked keeps its first deletion time. */
    public final Object markRemoved(long playlistId, List<Long> streamIds, long now, Continuation continuation) {
        // The deletedAt IS NULL guard makes repeat calls keep the first stamp. A channel marked at
        // 100 and marked again at 200 keeps 100, so a cutoff check counts from the first miss.
        String sql = DaoStatements.inList("UPDATE live_channels SET deletedAt = ? WHERE playlistId = ? AND streamId IN (", streamIds.size(), ") AND deletedAt IS NULL");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(streamIds, now, playlistId)));
    }

    /** Stream ids soft-deleted before the cutoff. */
    public final Object getRemovedBefore(long playlistId, long cutoff, Continuation<? super List<Long>> continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 18, playlistId, cutoff));
    }

    /** Deletes the channels for good; returns how many rows went. */
    public final Object purge(long playlistId, List<Long> streamIds, Continuation<? super Integer> continuation) {
        // execCount returns the number of affected rows, so ids not stored for the playlist add
        // nothing to it. Example: ids [1,2,9] with only 1 and 2 stored returns 2.
        String sql = DaoStatements.inList("DELETE FROM live_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execCount(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** Rematch rows of stored streams, removed or not (the old side). */
    public final Object staleMatchRows(long playlistId, List<Long> streamIds, Continuation<? super List<ChannelMatchRow>> continuation) {
        // There is no deletedAt filter, so removed rows are included. activeMatchRows is the same
        // query limited to rows still listed.
        String sql = DaoStatements.inList("SELECT streamId, name, number, categoryId, epgChannelId FROM live_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, true, false, matchRows(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** Rematch rows of listed streams (the new side). */
    public final Object activeMatchRows(long playlistId, List<Long> streamIds, Continuation<? super List<ChannelMatchRow>> continuation) {
        String sql = DaoStatements.inList("SELECT streamId, name, number, categoryId, epgChannelId FROM live_channels WHERE playlistId = ? AND deletedAt IS NULL AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, true, false, matchRows(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** One channel row, or null. */
    public final Object getChannel(long playlistId, long streamId, Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 20, playlistId, streamId));
    }

    private static Function1<Object, Object> matchRows(String sql, Object[] values) {
        // Builds a block that prepares, binds, steps and reads each row, then returns the list of
        // ChannelMatchRow.
        return connection -> {
            DbStatement statement = ((DbConnection) connection).prepare(sql);
            try {
                DaoStatements.bind(statement, values);
                List<ChannelMatchRow> rows = new ArrayList<>();
                // step() advances one row per call and returns false after the last one, which
                // ends the loop. An empty result gives an empty list.
                while (statement.step()) {
                    // Columns are read by position in SELECT order: streamId, name, number,
                    // categoryId, epgChannelId. number, categoryId and epgChannelId become null
                    // when the column is SQL NULL, and number is narrowed from long to int.
                    rows.add(new ChannelMatchRow(statement.getLong(0), statement.getText(1),
                            statement.isNull(2) ? null : (int) statement.getLong(2),
                            statement.isNull(3) ? null : statement.getText(3),
                            statement.isNull(4) ? null : statement.getText(4)));
                }
                return rows;
            } finally {
                // Closing in finally releases the prepared statement even when binding or reading
                // throws.
                statement.close();
            }
        };
    }

    // The sync layer's interface over this DAO.
    @Override
    public Object hashes(long playlistId, kotlin.coroutines.Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.streamHashes(
                "SELECT streamId, hash FROM live_channels WHERE playlistId = ? AND deletedAt IS NULL", playlistId));
    }

    @Override
    public Object ids(long playlistId, kotlin.coroutines.Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.longs(
                "SELECT streamId FROM live_channels WHERE playlistId = ?", playlistId));
    }

    @Override
    public Object upsert(java.util.List<ChannelEntity> channels, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each Object[] holds the fourteen values in the INSERT's column order. Reordering either
        // side binds values to the wrong columns.
        java.util.List<Object[]> rows = new java.util.ArrayList<>(channels.size());
        for (ChannelEntity c : channels) {
            // hasCatchUp is stored as 1 or 0, since SQLite has no boolean type.
            rows.add(new Object[]{c.playlistId, c.streamId, c.number, c.name, c.logoUrl, c.epgChannelId, c.categoryId,
                    c.hasCatchUp ? 1 : 0, c.catchUpDays, c.addedAt, c.sortOrder, c.hash, c.streamUrl, c.deletedAt});
        }
        // INSERT OR REPLACE replaces a conflicting row whole, so every column, deletedAt included,
        // comes from the entity. A channel passed with a null deletedAt is listed again.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO live_channels (playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, "
                        + "hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                rows));
    }

    @Override
    public Object markMissing(long playlistId, java.util.List<Long> streamIds, long at, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Runs the same statement as markRemoved, with at as the deletion time, so a stamp already
        // set is kept.
        String sql = DaoStatements.inList("UPDATE live_channels SET deletedAt = ? WHERE playlistId = ? AND streamId IN (", streamIds.size(), ") AND deletedAt IS NULL");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(streamIds, at, playlistId)));
    }

    @Override
    public Object staleIds(long playlistId, long cutoff, kotlin.coroutines.Continuation continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 18, playlistId, cutoff));
    }

    @Override
    public Object delete(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super Integer> continuation) {
        String sql = DaoStatements.inList("DELETE FROM live_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execCount(sql, DaoStatements.values(streamIds, playlistId)));
    }

    @Override
    public Object matchRows(long playlistId, java.util.List<Long> streamIds, kotlin.coroutines.Continuation<? super java.util.List<MatchRow>> continuation) {
        String sql = DaoStatements.inList("SELECT streamId, name, number, categoryId, epgChannelId FROM live_channels WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        // Runs the same query as staleMatchRows, but DaoStatements.rows maps each row into a
        // MatchRow. Column positions and null handling are the same.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.rows(sql,
                row -> new MatchRow(row.getLong(0), row.getText(1), row.isNull(2) ? null : (int) row.getLong(2),
                        row.isNull(3) ? null : row.getText(3), row.isNull(4) ? null : row.getText(4)),
                DaoStatements.values(streamIds, playlistId)));
    }
}
