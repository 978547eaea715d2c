/*
 * Connects LiveViewModel to its timed jobs. Extension members give the model's flows and actions
 * the names the timer code reads. The collectors react to search text, channel lists and
 * selections. Every timer is a DelayedActionRunner that passes its kind to the model's
 * DelayedActionRunner(kind) member. The model keeps one job handle per timer: auxJob for the list
 * and handle for the selection. Each collector calls r(null) on the old handle before storing the
 * new job that bq4.J returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/*
 * The names DelayedActionRunner.kt (LiveViewModel's timed jobs) gives the view model's members:
 * kind 4 submits the typed number 1.5 s after the last digit, kind 5 prefetches the pending
 * channels' guide 300 ms after the list settles, kind 6 starts the preview of the selected channel
 * 400 ms after the selection unless the player is playing.
 */

/** The channel search text. */
val LiveViewModel.searchQuery: Flow<Any?> get() = queryInput

/** The selected channel. */
val LiveViewModel.selectedChannel: StateFlow<Any?> get() = channelSelection

/** The stream ids of the channels the list shows. */
val LiveViewModel.channels: Flow<Any?> get() = entries

/** The ids waiting for the next prefetch. */
@Suppress("UNCHECKED_CAST")
var LiveViewModel.pendingItems: List<Any?>
    get() = items as List<Any?>
    set(value) { items = value }

/** The auto-submit of the typed number. */
fun LiveViewModel.hideOverlay() = launchResolve()

/** Prefetches the guide of the ids. */
fun LiveViewModel.preventLoop(ids: List<*>) = prefetch(ids)

/** Starts the preview of the channel. */
fun LiveViewModel.playChannel(channel: Any?) = watch(channel as ChannelId?)


fun PlaybackState.isPlaying(): Boolean = playing

/** DelayedActionRunner as PlayerCommandHandler launches it (kind, continuation, model). */
class DelayedActionRunner(private val kind: Byte, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val model: LiveViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope is not used. The kind alone selects the work inside the model member, and the
        // runner then always returns Unit.
        model.DelayedActionRunner(kind)
        return Unit
    }
}

/**
 * The collectors of DelayedActionRunner's kinds 0-2: the settled search text (kind 0) becomes the
 * channel filter; a new channel list (kind 1) becomes the pending ids and restarts the 300 ms
 * prefetch timer (kind 5); kind 2 receives ChannelTransform's flow, which emits nothing.
 */
class LiveCollector(private val model: LiveViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only kinds 0 and 1 act. Any other kind, 2 included, receives values and ignores them.
        when (kind) {
            // Every emission overwrites the filter, so the most recent settled text always wins.
            0 -> model.filterInput.value = value
            1 -> {
                @Suppress("UNCHECKED_CAST")
                model.pendingItems = value as List<Any?>
                // The safe call skips r on the first list, when no job is stored yet.
                model.auxJob?.r(null)
                model.auxJob = bq4.J(gf8.a(model), null, null, DelayedActionRunner(5, null, model), 3)
            }
        }
    }
}

/** A new selection restarts the 400 ms preview timer (kind 6). */
class SelectionCollector(private val model: LiveViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value is not used; what counts here is that a new selection arrived.
        model.handle?.r(null)
        model.handle = bq4.J(gf8.a(model), null, null, DelayedActionRunner(6, null, model), 3)
    }
}

/** DelayedActionRunner kind 3's per-list flow: no file says what it maps, so it emits nothing. */
class ChannelTransform(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") model: LiveViewModel) : suspend (Any?) -> Flow<Any?> {
    /**
     * Each call returns a fresh empty flow, so anything collecting it completes at once without
     * values.
     */
    override suspend fun invoke(value: Any?): Flow<Any?> = emptyFlow()
}
