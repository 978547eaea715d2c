package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room's @Dao for epg_reminders (ReminderWorker's reminderDao, ReminderScheduler's store). A
 * reminder is keyed by playlistId, profileId, streamId and startEpochSec (DbSchema).
 */
interface EpgReminderRepository {
    suspend fun find(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long): EpgReminderEntity?
    suspend fun remove(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long)
    fun exists(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long): Flow<Boolean>
}

/** The callers' name for the generated implementation (ReminderEnqueueCoroutine casts to it). */
typealias ReminderDaoImpl = EpgReminderDao

/**
 * Its generated implementation (BribevikDatabase.epgReminderDao(), DaoFactory selector 29);
 * `dao` is the upsert adapter DispatchFunction case 19 writes through.
 */
class EpgReminderDao(@JvmField val database: RoomDatabase) : EpgReminderRepository {
    @JvmField
    val dao = ConverterSet(object : EntityInsertAdapter<Any>() {
        override fun createQuery() =
            "INSERT INTO `epg_reminders` (`playlistId`,`streamId`,`startEpochSec`,`profileId`,`title`,`channelName`,`createdAt`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Any) {
            val e = entity as EpgReminderEntity
            DaoStatements.bind(statement, arrayOf(e.playlistId, e.streamId, e.startEpochSec, e.profileId, e.title, e.channelName, e.createdAt))
        }
    }, object : EntityDeleteOrUpdateAdapter<Any>() {
        override fun createQuery() =
            "UPDATE `epg_reminders` SET `playlistId` = ?,`streamId` = ?,`startEpochSec` = ?,`profileId` = ?,`title` = ?,`channelName` = ?,`createdAt` = ? " +
                "WHERE `playlistId` = ? AND `profileId` = ? AND `streamId` = ? AND `startEpochSec` = ?"

        override fun bind(statement: SQLiteStatement, entity: Any) {
            val e = entity as EpgReminderEntity
            DaoStatements.bind(statement, arrayOf(e.playlistId, e.streamId, e.startEpochSec, e.profileId, e.title, e.channelName, e.createdAt,
                e.playlistId, e.profileId, e.streamId, e.startEpochSec))
        }
    }, 0)

    override suspend fun find(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long): EpgReminderEntity? =
        (DbTransactions.performSuspending(database, true, false, DaoStatements.rows(
            "SELECT playlistId, streamId, startEpochSec, profileId, title, channelName, createdAt FROM epg_reminders WHERE playlistId = ? AND profileId = ? AND streamId = ? AND startEpochSec = ?",
            { row -> EpgReminderEntity(row.getLong(0), row.getLong(1), row.getLong(2), row.getLong(3), row.getText(4), row.getText(5), row.getLong(6)) },
            playlistId, profileId, streamId, startEpochSec,
        )) as List<*>).firstOrNull() as EpgReminderEntity?

    override suspend fun remove(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long) {
        DbTransactions.performSuspending(database, false, true, DaoStatements.exec(
            "DELETE FROM epg_reminders WHERE playlistId = ? AND profileId = ? AND streamId = ? AND startEpochSec = ?",
            playlistId, profileId, streamId, startEpochSec,
        ))
    }

    @Suppress("UNCHECKED_CAST")
    override fun exists(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long): Flow<Boolean> =
        RoomBridge.createFlow(database, false, arrayOf("epg_reminders"), DaoStatements.exists(
            "SELECT COUNT(*) FROM epg_reminders WHERE playlistId = ? AND profileId = ? AND streamId = ? AND startEpochSec = ?",
            playlistId, profileId, streamId, startEpochSec,
        )) as Flow<Boolean>
}

/**
 * DispatchFunction's case 19 (upsert one reminder row over the connection) under the name
 * ReminderEnqueueCoroutine uses; DispatchFunction itself is not in the build yet.
 */
class DaoLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        check(kind == 19) { "DaoLambda kind $kind" }
        (first as EpgReminderDao).dao.upsert(connection as DbConnection, second)
        return Unit
    }
}
