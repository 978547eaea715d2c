/*
 * Declares the reminder store's find, remove and existence flow, all keyed by playlist, profile,
 * stream and start second. DaoLambda is a function object that, for kind 19, upserts its second
 * value through the first's dao on the connection it is given.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The epg_reminders half of the EPG DAO (ReminderWorker's reminderDao, ReminderScheduler's
 * store), implemented by ProgrammeCleanerHolder. A reminder is keyed by playlistId, profileId,
 * streamId and startEpochSec (DbSchema).
 */
interface EpgReminderRepository {
    suspend fun find(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long): EpgReminderEntity?
    suspend fun remove(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long)
    fun exists(playlistId: Long, profileId: Long, streamId: Long, startEpochSec: Long): Flow<Boolean>
}

/** The callers' name for the DAO implementation (ReminderEnqueueCoroutine casts to it). */
typealias ReminderDaoImpl = ProgrammeCleanerHolder

/**
 * DispatchFunction's case 19 (upsert one reminder row over the connection) under the name
 * ReminderEnqueueCoroutine uses; DispatchFunction itself is not in the build yet.
 */
class DaoLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        // Any other kind fails with IllegalStateException before the connection is touched; first
        // must be a ProgrammeCleanerHolder and connection a DbConnection, or the casts throw
        // ClassCastException.
        check(kind == 19) { "DaoLambda kind $kind" }
        (first as ProgrammeCleanerHolder).dao.upsert(connection as DbConnection, second)
        return Unit
    }
}
