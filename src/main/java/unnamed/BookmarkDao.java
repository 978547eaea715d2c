/*
 * Room-backed access to the radio_stations table, one playlist at a time, where rows are
 * soft-deleted by setting deletedAt. Each method hands its statement to DbTransactions.perform
 * together with the database and the caller's continuation. getStreamHashes feeds the change check
 * and upsertStations writes new or changed rows. markDeleted flags stations no longer listed, and
 * getDeletedBefore with deleteStreams removes rows soft-deleted before a cutoff.
 */
package unnamed;

import androidx.room.RoomDatabase;
import java.util.List;
import kotlin.coroutines.Continuation;

/** DAO behind BribevikDatabase.bookmarkDao() (selector 14): radio_stations. */
public class BookmarkDao implements RadioStationStore {
    public final RoomDatabase database;

    public BookmarkDao(RoomDatabase database) {
        this.database = database;
    }

    /** Soft-deletes the stations; a row already marked keeps its first deletion time. */
    public final Object markDeleted(long playlistId, List<Long> streamIds, long now, Continuation<? super kotlin.Unit> continuation) {
        // One placeholder is generated per stream id, so the IN list always matches
        // streamIds.size; three ids give "IN (?,?,?)".
        String sql = DaoStatements.inList("UPDATE radio_stations SET deletedAt = ? WHERE playlistId = ? AND streamId IN (", streamIds.size(), ") AND deletedAt IS NULL");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(streamIds, now, playlistId)));
    }

    /** Stream ids soft-deleted before the cutoff. */
    public final Object getDeletedBefore(long playlistId, long cutoff, kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return DbTransactions.perform(continuation, database, true, false, new StreamDbOperation((byte) 28, playlistId, cutoff));
    }

    public final Object deleteStreams(long playlistId, List<Long> streamIds, Continuation<? super kotlin.Unit> continuation) {
        // Unlike markDeleted, this removes the rows outright, and the placeholder count again
        // follows streamIds.size.
        String sql = DaoStatements.inList("DELETE FROM radio_stations WHERE playlistId = ? AND streamId IN (", streamIds.size(), ")");
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(sql, DaoStatements.values(streamIds, playlistId)));
    }

    /** The content hash of each station still listed, for the sync's change check. */
    public final Object getStreamHashes(long playlistId, Continuation<? super List<StreamHash>> continuation) {
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.streamHashes(
                "SELECT streamId, hash FROM radio_stations WHERE playlistId = ? AND deletedAt IS NULL", playlistId));
    }

    /** Writes new or changed stations (listed again: deletedAt cleared). */
    public final Object upsertStations(List<RadioStationEntity> stations, Continuation<? super kotlin.Unit> continuation) {
        java.util.List<Object[]> rows = new java.util.ArrayList<>();
        for (RadioStationEntity e : stations) {
            // The array order must match the column list of the INSERT below, since the values
            // bind by position.
            rows.add(new Object[]{e.playlistId, e.streamId, e.name, e.logoUrl, e.categoryId, e.addedAt, e.sortOrder, e.hash, e.streamUrl, e.deletedAt});
        }
        // OR REPLACE swaps in the whole row on a key conflict, so every column, deletedAt
        // included, takes the entity's value.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.execEach(
                "INSERT OR REPLACE INTO radio_stations (playlistId, streamId, name, logoUrl, categoryId, addedAt, sortOrder, hash, streamUrl, deletedAt) VALUES (?,?,?,?,?,?,?,?,?,?)", rows));
    }
}
