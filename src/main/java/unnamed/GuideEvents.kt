/*
 * Declares the guide's event objects, the programme detail model and two coroutine bodies the
 * guide launches. stateAt classifies a programme by its start time alone. GuideCheckTask may
 * toggle a reminder, reads whether one is set, and writes the answer back only into the detail
 * that is still open. DispatchCoroutine picks its work from the target's runtime type. Syncer owns
 * a scope on the default dispatcher under a supervisor job, so one failed sync does not cancel the
 * others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/*
 * The guide's events (tv.bribevik.feature.epg.GuideEvent) that the guide view model's onEvent
 * (PlayerCommandHandler case 9) handles besides ProgramClicked, and the jobs it launches.
 */

/** Cycles the group filter (no group, then each group). */
object ChannelSwitchEvent : ClickHandlerEvent
object PrevDayEvent : ClickHandlerEvent
object NextDayEvent : ClickHandlerEvent
object NowEvent : ClickHandlerEvent
/** Closes the programme's detail. */
object ClearEvent : ClickHandlerEvent
/** Toggles the open programme's reminder (the dialog's list button), then checks it again. */
object RetryEvent : ClickHandlerEvent
/** Syncs the playlist (its guide with it). */
object SyncEvent : ClickHandlerEvent

/** Where a programme stands at a time: upcoming (a reminder can be set), past with catch-up, or past. */
enum class ProgrammeState { UPCOMING, CATCHUP, PAST }

/** The programme detail dialog's content; [reminderSet] once the reminder check answered. */
data class ProgrammeDetail @JvmOverloads constructor(
    @JvmField val channel: ChannelId,
    @JvmField val programme: ProgrammeInfo,
    @JvmField val state: ProgrammeState,
    @JvmField val reminderSet: Boolean? = null,
)

object Utils {
    /** The programme of [channel] starting at [startMs] seen at [nowMs]. */
    @JvmStatic
    fun stateAt(channel: ChannelId, startMs: Long, nowMs: Long): ProgrammeState = when {
        // Only a start strictly after now is upcoming, so start 1000 at now 1000 already counts as
        // started. The end time is never consulted, so a programme on air is CATCHUP or PAST.
        startMs > nowMs -> ProgrammeState.UPCOMING
        channel.hasCatchup -> ProgrammeState.CATCHUP
        else -> ProgrammeState.PAST
    }
}

/** Whether the opened programme has a reminder; the detail shows it if it is still the one open. */
class GuideCheckTask private constructor(
    private val holder: StatusHolder,
    private val playlistId: Long,
    private val detail: ProgrammeDetail?,
    private val channel: ChannelId,
    private val programme: ProgrammeInfo,
) : suspend (CoroutineScope) -> Any? {
    constructor(holder: StatusHolder, playlistId: Long, channel: ChannelId, programme: ProgrammeInfo, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
        this(holder, playlistId, null, channel, programme)

    /**
     * This form toggles the reminder before checking; the other form only checks.
     */
    constructor(holder: StatusHolder, playlistId: Long, detail: ProgrammeDetail, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) :
        this(holder, playlistId, detail, detail.channel, detail.programme)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val set = try {
            if (detail != null) holder.toggleReminder(channel, programme)
            // The query takes seconds: startMillis 90500 gives 90, with the remainder truncated.
            // first() takes the flow's first value and ends collection.
            holder.reminders.hasReminder(playlistId, channel.channelId, programme.startMillis / 1000L).first()
        } catch (e: UninitializedPropertyAccessException) {
            // An uninitialized lateinit property reached here ends the task without updating the
            // detail.
            return Unit
        }
        // Compared by equality, so an answer for a programme that has since been closed or
        // replaced is dropped.
        val open = holder.selectedProgramme.value as ProgrammeDetail?
        if (open != null && open.channel == channel && open.programme == programme) {
            // copy keeps channel, programme and state and replaces only reminderSet.
            holder.selectedProgramme.value = open.copy(reminderSet = set)
        }
        return Unit
    }
}

/** The playlist sync the guide asks for, on a scope of its own that outlives the screen. */
class Syncer(@JvmField val scheduler: PlaylistSyncScheduler) {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

/** Kind 6: enqueues the playlist's sync (Syncer); kind 2: refreshes the playlist's movies (HomeViewModel). */
class DispatchCoroutine(
    private val kind: Byte,
    private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val target: Any,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any other target type does nothing, and kind is not consulted.
        when (target) {
            is Syncer -> target.scheduler.enqueueLiveSync(playlistId, false)
            is HomeViewModel -> target.vodRepository.refreshVod(playlistId)
        }
        return Unit
    }
}

/** The movies screen's events (PlayerCommandHandler case 21). */
sealed class MoviesEvent
class MovieSelected(@JvmField val item: Any?) : MoviesEvent()
object MoviesRefresh : MoviesEvent()
/** Likes (true), dislikes (false) or clears (null) a title. */
class MovieAction(@JvmField val streamId: Long, @JvmField val liked: Boolean?) : MoviesEvent()
object DialogShown : MoviesEvent()
object DialogDismissed : MoviesEvent()
object DialogConfirmed : MoviesEvent()
