package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.cacheRepository() (selector 13); its table: live_channels. Only what the
 * callers need is here.
 */
public class CacheRepository implements ChannelUrlSource {
    public final RoomDatabase database;
    /** database under the name callers read. */
    public final RoomDatabase db;

    public CacheRepository(RoomDatabase database) {
        this.database = database;
        this.db = database;
    }

    // ChannelUrlSource: the live_channels writes of the syncs.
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
        java.util.List<Object[]> rows = new java.util.ArrayList<>(channels.size());
        for (ChannelEntity c : channels) {
            rows.add(new Object[]{c.playlistId, c.streamId, c.number, c.name, c.logoUrl, c.epgChannelId, c.categoryId,
                    c.hasCatchUp ? 1 : 0, c.catchUpDays, c.addedAt, c.sortOrder, c.hash, c.streamUrl, c.deletedAt});
        }
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO live_channels (playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, "
                        + "hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                rows));
    }

    @Override
    public Object markMissing(long playlistId, java.util.List<Long> streamIds, long at, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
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
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.rows(sql,
                row -> new MatchRow(row.getLong(0), row.getText(1), row.isNull(2) ? null : (int) row.getLong(2),
                        row.isNull(3) ? null : row.getText(3), row.isNull(4) ? null : row.getText(4)),
                DaoStatements.values(streamIds, playlistId)));
    }
}
