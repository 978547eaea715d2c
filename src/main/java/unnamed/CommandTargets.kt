/*
 * The receivers and suspend tasks that other code calls. Session tracks tasks and an active flag,
 * which CancelTask clears after cancelling a task. Download holds a backup import in importState:
 * WAITING without a payload and UPLOADED with one. ResumableTask runs its restore, which ends in
 * DONE or back in UPLOADED. EntryActionTask runs an action on a host's item. Each task is a
 * suspend function of a scope that awaits one call and returns Unit. The remaining single-method
 * interfaces and the enum type the values other code passes in.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.ui.graphics.Canvas
import androidx.lifecycle.ViewModel
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/*
 * The receivers of PlayerCommandHandler's other bound references (no file of the tree builds
 * them; their cases only call the members below).
 */

/** Case 0: a session that runs tasks while active; deactivating cancels them all (CancelTask). */
class Session(@JvmField val owner: Any?, private val scope: CoroutineScope) {
    /**
     * Holds the session's tasks, each at most once.
     */
    @JvmField val pendingTasks: MutableScatterSet<PendingTask> = MutableScatterSet()
    @JvmField var activeTask: PendingTask? = null
    /**
     * Set by activate, and cleared by CancelTask once its job has finished.
     */
    @JvmField var active: Boolean = false

    fun activate() { active = true }

    fun coroutineScope(): CoroutineScope = scope
}

/** A task of a [Session]: its job. */
class PendingTask(@JvmField val job: Job)

/** Cancels a session's task and waits for it (kind 0 a pending one, kind 1 the active one). */
class CancelTask(
    private val session: Session,
    private val task: PendingTask,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // cancelAndJoin suspends until the job has completed, so active is cleared only after the
        // task has stopped. If this coroutine is cancelled while waiting, active stays true.
        task.job.cancelAndJoin()
        session.active = false
        // Returns Unit so the task fits the suspend (CoroutineScope) -> Any? shape a launcher
        // takes.
        return Unit
    }
}

/** Case 1: draws on a Compose canvas. */
fun interface CanvasPainter {
    fun paint(canvas: Canvas)
}

/** Compose's Canvas as case 1 casts its argument. */
interface DrawCanvas : Canvas

/** Case 2: the phone upload's import state. */
enum class ImportStatus { WAITING, UPLOADED, IMPORTING, DONE }

/**
 * A snapshot of one import; every field is a val, so a change means writing a new instance.
 */
data class ImportInfo(
    @JvmField val fileName: String?,
    @JvmField val error: String?,
    @JvmField val size: Long,
    @JvmField val status: ImportStatus,
    @JvmField val busy: Boolean,
    @JvmField val message: String?,
) {
    /**
     * copy keeps info's field for each set bit of mask and takes the argument otherwise. For
     * example, mask 40 (bits 8 and 32) keeps status and message and takes the other four fields
     * from the arguments.
     */
    companion object {
        /** copy$default: each set bit of [mask] keeps that field of [info]. */
        @JvmStatic
        fun copy(info: ImportInfo, fileName: String?, error: String?, size: Long, status: ImportStatus, busy: Boolean, message: String?, mask: Int): ImportInfo =
            ImportInfo(
                if (mask and 1 != 0) info.fileName else fileName,
                if (mask and 2 != 0) info.error else error,
                if (mask and 4 != 0) info.size else size,
                if (mask and 8 != 0) info.status else status,
                if (mask and 16 != 0) info.busy else busy,
                if (mask and 32 != 0) info.message else message,
            )
    }
}

/** Case 2's receiver: a backup a phone sent ([payload], POST /restore) waiting for its passphrase. */
class Download(@JvmField val payload: ByteArray?, private val backups: LiveSyncRepository? = null) : ViewModel() {
    /**
     * Starts from the payload: with none it is WAITING with size 0, and with a 2048-byte payload
     * it is UPLOADED with size 2048. busy starts false.
     */
    @JvmField val importState: AtomicRef<Any?> =
        AtomicRef(ImportInfo(null, null, payload?.size?.toLong() ?: 0L, if (payload != null) ImportStatus.UPLOADED else ImportStatus.WAITING, false, null))

    /**
     * Restores [payload] with [passphrase]: DONE with the result's name as the message (and as the
     * error when it is not restored); a wrong passphrase leaves it UPLOADED for another try.
     */
    suspend fun restore(payload: ByteArray, passphrase: String) {
        // Requires a repository: with none, the !! throws NullPointerException before the state is
        // touched.
        val result = backups!!.importPlaylist(payload, passphrase)
        // An identity check against the IncorrectPassword object; any other result, failures
        // included, ends in DONE.
        val status = if (result === IncorrectPassword) ImportStatus.UPLOADED else ImportStatus.DONE
        // The result's simple class name becomes the message, for example BackupRestored.
        val outcome = result.javaClass.simpleName
        // fileName is cleared and busy set false. error carries the same name unless the result is
        // a BackupRestored, so a wrong passphrase gives UPLOADED with both error and message set
        // to IncorrectPassword.
        importState.value = ImportInfo(null, outcome.takeIf { result !is BackupRestored }, payload.size.toLong(), status, false, outcome)
    }
}

/** The import of an uploaded backup with its [passphrase] (case 2, after the swap to IMPORTING). */
class ResumableTask(
    private val download: Download,
    private val payload: ByteArray,
    private val passphrase: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Runs the whole restore, state write included, before returning Unit; an exception from
        // the repository propagates to the launcher.
        download.restore(payload, passphrase)
        return Unit
    }
}

/** Cases 3 and 4: a flow's completion awaited. */
interface FlowCompletion {
    suspend fun await(): Any?
}

/** Cases 5 and 6: a suspending call. */
fun interface SuspendCall {
    suspend fun call(): Any?
}

/** Case 7. */
fun interface StringEscaper {
    fun escape(text: String): String
}

/** Case 8: kotlin-reflect's value-class property type lookup (DeserializedClassDescriptor's, private there). */
fun interface ValueClassPropertyLookup {
    fun getValueClassPropertyType(name: Name): SimpleType?
}

/** Case 12: kotlin-reflect's KotlinTypePreparator and the KotlinTypeMarker it prepares. */
abstract class TypePreparer : KotlinTypePreparator()
interface TypeArgument : KotlinTypeMarker

/** Cases 13 and 14: a value class's representation resolved by property name. */
interface TypeResolver {
    fun resolveProperties(name: Name): Any?
    fun resolveRepresentation(name: Name): Any?
}

/** Cases 16 and 17: a synced row hashed over its fields (FnvHasher.ofSized). */
interface Sized {
    fun hashFields(): Array<Any?>
}

/** Case 10's receiver: a content item ([state]) and the actions on it. */
abstract class EntryActionsHost : ViewModel() {
    /**
     * The item being shown, or null when there is none; starts null.
     */
    @JvmField val state: AtomicRef<Any?> = AtomicRef(null)

    abstract suspend fun onAction(event: PlayerEvent, item: Any)
}

/** An action on a content item (case 10). */
open class PlayerEvent

/** Runs [event] on the host's [item] (case 10 launches it while an item is shown). */
class EntryActionTask(
    private val host: EntryActionsHost,
    private val event: PlayerEvent,
    private val item: Any,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Waits for the action, so the launched job completes only after onAction has returned.
        host.onAction(event, item)
        return Unit
    }
}
