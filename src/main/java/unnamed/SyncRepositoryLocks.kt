/*
 * Stores per-profile channel and category locks in Room tables and exposes the flows that the lock
 * code reads. Each block class is a suspend lambda that runs a single statement through run, which
 * hands a SQLiteConnection to Room's performSuspending. exec and exists bind their arguments by
 * position and step once. ObservedFlow and xq reshape source flows, and fetchList reads the locked
 * category ids on a continuation supplied by the caller.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** A state holder as the decompiled code names it: MutableStateFlow (CancellationCheck.mutableState). */
typealias dl7 = MutableStateFlow<Any?>

/** SyncRepository's unlock state: the keys unlocked by the PIN in this session ("all" unlocks everything). */
object SyncState {
    // The set is empty at start, so nothing is unlocked until the PIN adds keys.
    @JvmField val initial: Set<String> = emptySet()
}

/** The active profile, the "timestamp" SyncRepository keys its lock rows with. */
fun SessionRepository.timestampFlow(): Flow<Long> = activeProfileId()

/** The suspend flow helpers SyncRepository reaches under CoroutineScopes' name (first value, distinct). */
object FlowCalls {
    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()

    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** A mapped flow; kind 18: whether a value is stored (the PIN hash: is a PIN set). */
class ObservedFlow(private val source: Flow<Any?>, @Suppress("unused") private val kind: Int) : Flow<Boolean?> {
    /**
     * Emits true for every non-null upstream value and false for null, so a stored hash reads as
     * true and a cleared one as false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean?>) = source.collect { collector.emit(it != null) }
}

/**
 * A mapped flow: kind 23, the unlock state as a flow of the unlocked keys; kind 19 (LiveViewModel's
 * source), the settings' active playlist id as a Long (null while no playlist is active).
 */
class xq(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    constructor(source: Flow<Any?>, kind: Byte) : this(source, kind.toInt())

    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect {
        // Kind 19 widens any Number to Long and keeps null; every other kind casts to Set, so a
        // non-Set value throws ClassCastException during collection.
        collector.emit(if (kind == 19) (it as Number?)?.toLong() else it as Set<*>)
    }
}

/**
 * Writes (readOnly false) also run inside a transaction, because the third argument is the
 * negation of the first; reads skip the transaction.
 */
private suspend fun <R> RoomDatabase.run(readOnly: Boolean, block: (SQLiteConnection) -> R): R =
    performSuspending(this, readOnly, !readOnly, block)

private fun SQLiteConnection.exec(sql: String, vararg args: Any) {
    // Parameters are 1-based. A String is bound as text; anything else must be a Number and is
    // bound as a long, or the cast throws. A single step runs the statement, and use closes it
    // even if binding fails.
    prepare(sql).use { st ->
        args.forEachIndexed { i, a -> if (a is String) st.bindText(i + 1, a) else st.bindLong(i + 1, (a as Number).toLong()) }
        st.step()
    }
}

private fun SQLiteConnection.exists(sql: String, vararg args: Any): Boolean =
    prepare(sql).use { st ->
        args.forEachIndexed { i, a -> if (a is String) st.bindText(i + 1, a) else st.bindLong(i + 1, (a as Number).toLong()) }
        // step returns true when a row is produced, so any number of matching rows gives true and
        // none gives false.
        st.step()
    }

private val SyncRepository.db: RoomDatabase get() = cache.database

/** Whether the profile locked the channel (locked_channels). */
class ScheduleSyncBlock(
    private val repo: SyncRepository,
    private val profileId: Long,
    private val playlistId: Long,
    private val streamId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repo.db.run(true) {
        it.exists("SELECT 1 FROM locked_channels WHERE profileId = ? AND playlistId = ? AND streamId = ?", profileId, playlistId, streamId)
    }
}

/** Locks ([locked]) or unlocks the channel for the profile. */
class ExpiredBlock(
    private val locked: Boolean,
    private val repo: SyncRepository,
    private val profileId: Long,
    private val playlistId: Long,
    private val streamId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repo.db.run(false) {
        // Locking uses INSERT OR REPLACE, so a row that conflicts with an existing lock replaces
        // it instead of failing; unlocking a channel that has no row deletes nothing and does not
        // fail.
        if (locked) {
            it.exec("INSERT OR REPLACE INTO locked_channels (profileId, playlistId, streamId) VALUES (?, ?, ?)", profileId, playlistId, streamId)
        } else {
            it.exec("DELETE FROM locked_channels WHERE profileId = ? AND playlistId = ? AND streamId = ?", profileId, playlistId, streamId)
        }
    }
}

/** Locks ([locked]) or unlocks a category (type live/vod/series) for the profile. */
class UpsertBlock(
    private val locked: Boolean,
    private val repo: SyncRepository,
    private val profileId: Long,
    private val playlistId: Long,
    private val type: String,
    private val categoryId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repo.db.run(false) {
        // Works the same way as ExpiredBlock, with type and categoryId added to the key; both are
        // bound as text and the two ids as longs.
        if (locked) {
            it.exec("INSERT OR REPLACE INTO locked_categories (profileId, playlistId, type, categoryId) VALUES (?, ?, ?, ?)",
                profileId, playlistId, type, categoryId)
        } else {
            it.exec("DELETE FROM locked_categories WHERE profileId = ? AND playlistId = ? AND type = ? AND categoryId = ?",
                profileId, playlistId, type, categoryId)
        }
    }
}

/** SearchCoroutine kind 1's receiver: the SyncRepository whose session it asks (retryWithTimestamp). */
typealias StreamRepositoryHolder = SyncRepository

/**
 * SearchCoroutine kind 1's list (it answers whether the list holds the category): the categories
 * of a type the profile locked in a playlist (locked_categories), resumed through [continuation].
 */
fun SessionRepository.fetchList(profileId: Long, playlistId: Long, type: String, continuation: Continuation<Any?>): Any? {
    val load: suspend () -> Any? = {
        profiles.database.run(true) { c ->
            c.prepare("SELECT categoryId FROM locked_categories WHERE profileId = ? AND playlistId = ? AND type = ?").use { st ->
                st.bindLong(1, profileId)
                st.bindLong(2, playlistId)
                st.bindText(3, type)
                val ids = ArrayList<String>()
                // Collects one id per row. No rows gives an empty list, and with no ORDER BY the
                // ids come in whatever order SQLite returns.
                while (st.step()) ids.add(st.getText(0))
                ids
            }
        }
    }
    // Starts the lambda on the caller's continuation without dispatching. If the read finishes at
    // once, its list is returned directly; otherwise COROUTINE_SUSPENDED is returned and the
    // continuation is resumed with the list later.
    return load.startCoroutineUninterceptedOrReturn(continuation)
}
