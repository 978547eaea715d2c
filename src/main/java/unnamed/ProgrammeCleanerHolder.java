/*
 * Room-backed reminders for programme start times, plus an EPG clean-up delete, all going through
 * DbTransactions.perform with the caller's continuation. Reads pass the flags (true, false) and
 * writes pass (false, true). Every keyed query appends REMINDER_KEY, so a reminder is identified
 * by playlistId, profileId, streamId and startEpochSec together. exists is the one method that
 * returns a Flow rather than suspending; RoomBridge.createFlow builds it and ties it to the
 * epg_reminders table name.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO behind BribevikDatabase.programmeCleanerHolder() (selector 1): EPG clean-up and the
 * programme reminders (epg_reminders; the container hands it to ReminderWorker).
 */
public class ProgrammeCleanerHolder implements EpgReminderRepository {
    /**
     * The placeholder order here is playlistId, profileId, streamId, startEpochSec. Every keyed
     * call binds its four arguments in exactly that order, which differs from the insert's column
     * order.
     */
    static final String REMINDER_KEY = "playlistId = ? AND profileId = ? AND streamId = ? AND startEpochSec = ?";

    public final RoomDatabase database;
    /** epg_reminders' upsert adapter (DispatchFunction case 19 writes through it). */
    public final ConverterSet dao;

    public ProgrammeCleanerHolder(RoomDatabase database) {
        this.database = database;
        // The insert and update adapters both cast the entity to EpgReminderEntity, so handing
        // them any other type fails with ClassCastException.
        this.dao = new ConverterSet(new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // The columns run playlistId, streamId, startEpochSec, profileId, and the bind
                // array below must follow the same order. Swapping streamId and profileId there
                // would store each value in the other's column without any error.
                return "INSERT INTO `epg_reminders` (`playlistId`,`streamId`,`startEpochSec`,`profileId`,`title`,`channelName`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                EpgReminderEntity e = (EpgReminderEntity) entity;
                DaoStatements.bind(s, new Object[]{e.playlistId, e.streamId, e.startEpochSec, e.profileId, e.title, e.channelName, e.createdAt});
            }
        }, new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                // The SET values take the first three placeholders and the REMINDER_KEY values
                // take the last four.
                return "UPDATE `epg_reminders` SET `title` = ?,`channelName` = ?,`createdAt` = ? WHERE " + REMINDER_KEY;
            }

            @Override
            protected void bind(SQLiteStatement s, Object entity) {
                EpgReminderEntity e = (EpgReminderEntity) entity;
                // The key values are bound in REMINDER_KEY order (profileId before streamId), not
                // in the insert's order. Otherwise the WHERE clause would match a different
                // reminder or none.
                DaoStatements.bind(s, new Object[]{e.title, e.channelName, e.createdAt, e.playlistId, e.profileId, e.streamId, e.startEpochSec});
            }
        }, (byte) 0);
    }

    /** Deletes the playlist's reminders of programmes that started before cutoffEpochSec (the guide keeps its ended programmes for catch-up). */
    public final Object deleteOlderThan(long playlistId, long cutoffEpochSec, Continuation continuation) {
        // The delete itself is StreamDbOperation kind 11, given the playlist and the cutoff, and
        // it runs with the same write flags as remove.
        return DbTransactions.perform(continuation, database, false, true, new StreamDbOperation((byte) 11, playlistId, cutoffEpochSec));
    }

    @Override
    public final Object find(long playlistId, long profileId, long streamId, long startEpochSec, Continuation continuation) {
        // The row mapper reads by column index, so indices 0 to 6 must match the SELECT list:
        // getText for title and channelName, getLong for the rest.
        return DbTransactions.perform(continuation, database, true, false, DaoStatements.first(
                "SELECT playlistId, streamId, startEpochSec, profileId, title, channelName, createdAt FROM epg_reminders WHERE " + REMINDER_KEY,
                row -> new EpgReminderEntity(row.getLong(0), row.getLong(1), row.getLong(2), row.getLong(3), row.getText(4), row.getText(5), row.getLong(6)),
                playlistId, profileId, streamId, startEpochSec));
    }

    @Override
    public final Object remove(long playlistId, long profileId, long streamId, long startEpochSec, Continuation continuation) {
        // A key that matches no row just deletes nothing; no error comes from the DELETE itself.
        return DbTransactions.perform(continuation, database, false, true, DaoStatements.exec(
                "DELETE FROM epg_reminders WHERE " + REMINDER_KEY, playlistId, profileId, streamId, startEpochSec));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Flow<Boolean> exists(long playlistId, long profileId, long streamId, long startEpochSec) {
        // The double cast through Flow<?> is unchecked, so nothing verifies at runtime that
        // DaoStatements.exists really yields Booleans from the COUNT(*) query.
        return (Flow<Boolean>) (Flow<?>) RoomBridge.createFlow(database, false, new String[]{"epg_reminders"}, DaoStatements.exists(
                "SELECT COUNT(*) FROM epg_reminders WHERE " + REMINDER_KEY, playlistId, profileId, streamId, startEpochSec));
    }
}
