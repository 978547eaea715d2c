package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * The names PlayerActionReference's bodies use: the view model's scope, the jobs its actions
 * launch (each runs the PlayerViewModel method that holds the body), the jump dialog's target and
 * the sync screens' view models (kinds 0, 1, 25-29).
 */

/** viewModelScope as PlayerActionReference holds it. */
class KotlinCoroutineScope(@JvmField val scope: CoroutineScope) : CoroutineScope by scope

object ViewModels {
    /** ViewModel.viewModelScope (gf8.a). */
    @JvmStatic fun scopeOf(model: ViewModel): KotlinCoroutineScope = KotlinCoroutineScope(gf8.a(model))
}

/** The player as PlayerActionReference holds it before casting to [PlayerController]. */
interface PlayerBase

object TrackSets {
    /** setOf(element). */
    @JvmStatic fun <T> singletonSet(element: T): Set<T> = setOf(element)
}

/**
 * The jump dialog's answer: [id] is the typed time ("h:m:s" or "m:s"), [position] the player's
 * position when the dialog opened (kept when the text is no time).
 */
class JumpTarget(@JvmField val id: String, @JvmField val position: Long)

/** Retry (kind 3): loads the current channel again. */
class LoadMediaJob(
    private val model: PlayerViewModel,
    private val channel: ChannelId,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        model.loadChannel(channel)
        return Unit
    }
}

/**
 * tryBackupServer (kind 4): moves to the playlist's next server entry (LoopCoroutine.kt's
 * loopCoroutine over the playlist cache); this view model holds one stream per item, so with fewer
 * than two entries it reloads the current one.
 */
class LoopCoroutine(
    private val model: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (model.isVodMode) {
            model.isPrepared = false
            model.resetPlayback(model.getPlayer().currentPosition.coerceAtLeast(0L), true)
        } else {
            model.mediaSourceState = null
            model.loadChannel(model.currentMediaState.value ?: return Unit)
        }
        return Unit
    }
}

/** Rebuilds the open A/V menu's options for [PlayerViewModel.trackTypes] (kind 10, restartSubtitles). */
class RestartSubtitlesJob(
    private val model: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        model.avMenuRequest.value = model.buildTrackOptions(model.trackTypes)
        return Unit
    }
}

/** Kind 19: PlayerViewModel.cycleAspect. */
class CycleAspectJob(
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val model: PlayerViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        model.cycleAspect()
        return Unit
    }
}

/** Kind 21: PlayerViewModel.toggleSoftwareAudio. */
class ToggleSoftwareAudioJob(
    private val model: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        model.toggleSoftwareAudio()
        return Unit
    }
}

/**
 * Kind 9 (PeriodicRefreshJob.kt's variant 0 in the given code): the playing episode's next episode
 * plays now.
 */
class NextEpisodeJob(
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val model: PlayerViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val current = model.request?.takeIf { it.vod } ?: return Unit
        val series = model.services?.seriesRepository?.get() as SeriesRepository? ?: return Unit
        val episode = series.findEpisode(current.playlistId, current.streamId) ?: return Unit
        val next = series.findNextEpisode(current.playlistId, episode.seriesId, episode.season, episode.episodeNum ?: 0) ?: return Unit
        model.open(NavRequest(next.episodeId, next.title, current.playlistId, true))
        return Unit
    }
}

/**
 * Kind 16's job (HomeScreenLoadJob kind 11 in the given code, a job of another view model): the
 * title starts over, so the published position is the start at once.
 */
class StartOverJob(
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val model: PlayerViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        model.position.value = 0L
        return Unit
    }
}

/** The sync screens' mode as kinds 0 and 1 post it. */
enum class SyncMode { NONE }

/** A sync screen's view model: kinds 0 and 1 post a mode change on [events]. */
open class SyncHost : ViewModel() {
    @JvmField val events = EventFlow()
}

/**
 * The sync manager's remove prompt (kinds 25-29: dismissRemove, confirmRemove): [pendingOffset] is
 * the id waiting for confirmation, [remove] removes it.
 */
open class SyncManager(private val remove: suspend (Long) -> Unit) : ViewModel() {
    @JvmField val enabledState = AtomicRef<Boolean?>(null)
    @JvmField val syncState = AtomicRef<Any?>(null)
    @JvmField val pendingOffset = AtomicRef<Long?>(null)
    @JvmField val retryState = AtomicRef<Any?>(null)
    @JvmField val errorState = AtomicRef<Any?>(null)

    suspend fun removeConfirmed(id: Long) = remove(id)
}

/** confirmRemove's job: removes the confirmed id. */
class SeekAfterLoadJob(
    private val manager: SyncManager,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        manager.removeConfirmed(id)
        return Unit
    }
}
