/*
 * Implements the EPG sync's storage on two tables, epg_channels and epg_programmes, by handing SQL
 * with bound arguments to DbTransactions.perform together with the caller's continuation. The two
 * reads return, for one playlist, the hash of each channel and each programme, which the sync
 * compares to decide what changed. The writes upsert rows with INSERT OR REPLACE, delete rows by
 * lists of ids, or prune programmes that ended before a cutoff. Each method returns whatever
 * perform returns, and reads and writes pass opposite flag pairs to it.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO behind BribevikDatabase.serviceHub() (selector 28); its table: epg_programmes. Only what the
 * callers need is here.
 */
public class ServiceHub implements DispatcherSet {
    /**
     * db and database are assigned the same object, so both names reach the same transactions.
     */
    public final RoomDatabase database;
    /** database under the name callers read. */
    public final RoomDatabase db;

    public ServiceHub(RoomDatabase database) {
        this.database = database;
        this.db = database;
    }

    // DispatcherSet: the EPG sync's reads and writes of epg_channels and epg_programmes.
    @Override
    public Object channelHashes(long playlistId, kotlin.coroutines.Continuation continuation) {
        // Columns are read by position: 0 is epgChannelId and 1 is hash, so reordering the SELECT
        // list breaks the mapping.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.rows(
                "SELECT epgChannelId, hash FROM epg_channels WHERE playlistId = ?",
                row -> new EpgChannelHash(row.getText(0), row.getLong(1)), playlistId));
    }

    @Override
    public Object programmeHashes(long playlistId, kotlin.coroutines.Continuation continuation) {
        // A programme is identified by its channel id and start second (positions 0 and 1);
        // position 2 is its hash.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.rows(
                "SELECT epgChannelId, startEpochSec, hash FROM epg_programmes WHERE playlistId = ?",
                row -> new EpgProgrammeHash(row.getText(0), row.getLong(1), row.getLong(2)), playlistId));
    }

    @Override
    public Object upsertChannels(java.util.List<EpgChannelEntity> channels, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Each Object[] must follow the INSERT's column order exactly: playlistId, epgChannelId,
        // displayName, iconUrl, hash.
        java.util.List<Object[]> rows = new java.util.ArrayList<>(channels.size());
        for (EpgChannelEntity c : channels) {
            rows.add(new Object[]{c.getPlaylistId(), c.getEpgChannelId(), c.getDisplayName(), c.getIconUrl(), c.getHash()});
        }
        // When a row with the same unique key exists, SQLite's OR REPLACE deletes it and inserts
        // the new one, so re-sending a channel overwrites every column.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO epg_channels (playlistId, epgChannelId, displayName, iconUrl, hash) VALUES (?, ?, ?, ?, ?)", rows));
    }

    @Override
    public Object upsertProgrammes(java.util.List<EpgProgrammeEntity> programmes, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        java.util.List<Object[]> rows = new java.util.ArrayList<>(programmes.size());
        for (EpgProgrammeEntity p : programmes) {
            // Eight values in the INSERT's column order; start and end are epoch seconds.
            rows.add(new Object[]{p.getPlaylistId(), p.getEpgChannelId(), p.getStartEpochSec(), p.getEndEpochSec(), p.getTitle(),
                    p.getDescription(), p.getCategory(), p.getHash()});
        }
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, description, category, hash) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", rows));
    }

    @Override
    public Object deleteChannels(long playlistId, java.util.List<String> epgChannelIds, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // inList sizes the IN placeholder list to the number of ids, e.g. three ids give three ?
        // marks; the bound values must line up with playlistId's ? first, then the ids.
        String sql = DaoStatements.inList("DELETE FROM epg_channels WHERE playlistId = ? AND epgChannelId IN (", epgChannelIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(epgChannelIds, playlistId)));
    }

    @Override
    public Object deleteProgrammes(long playlistId, String epgChannelId, java.util.List<Long> startEpochSecs, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The binding order is playlistId, then epgChannelId, then the start seconds, one ? for
        // each.
        String sql = DaoStatements.inList("DELETE FROM epg_programmes WHERE playlistId = ? AND epgChannelId = ? AND startEpochSec IN (", startEpochSecs.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(startEpochSecs, playlistId, epgChannelId)));
    }

    @Override
    public Object deleteProgrammesEndedBefore(long playlistId, long cutoffEpochSec, kotlin.coroutines.Continuation continuation) {
        // The comparison is strict: with a cutoff of 1000, a programme ending at 999 is removed
        // and one ending at 1000 stays.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM epg_programmes WHERE playlistId = ? AND endEpochSec < ?", playlistId, cutoffEpochSec));
    }
}
