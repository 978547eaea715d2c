/*
 * Exposes the playback controller's state to its consumers as a single busy flag. PlayerBridge
 * hands AppContainer a BusyState built over controller.playbackState. BusyState maps each
 * PlaybackState to a PlaybackStatus that is busy while the player plays or buffers. ZapEventName
 * turns an Int index into the text of the matching entry reached through its TableHolder.
 */
package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * ServiceFactory case 40: the player as UpdateInstaller reads it (app.session.playback.state), busy
 * while the controller plays or buffers.
 */
class PlayerBridge(controller: PlaybackController) : AppContainer(BusyState(controller.playbackState))

/** The controller's PlaybackState flow read as busy (playing or buffering) or idle. */
class BusyState(private val source: StateFlow<Any?>) : StateFlow<PlaybackStatus> {
    /**
     * Computed from the source's current value on every read and never cached, so it cannot lag
     * behind the source.
     */
    override val value: PlaybackStatus get() = statusOf(source.value)

    /**
     * Always exactly one element: the status of the source's current value.
     */
    override val replayCache: List<PlaybackStatus> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<PlaybackStatus>): Nothing {
        // A StateFlow's collect never returns normally, so awaitCancellation below is there only
        // for the Nothing return type. distinctUntilChanged passes a status on only when it is
        // unequal to the previous one.
        source.map { statusOf(it) }.distinctUntilChanged().collect(collector)
        awaitCancellation()
    }

    private fun statusOf(state: Any?): PlaybackStatus {
        // The source must hold PlaybackState values; anything else, null included, throws at this
        // cast.
        val playback = state as PlaybackState
        return PlaybackStatus(playback.playing || playback.buffering)
    }
}

/**
 * ActionDispatcher2 case 19 as PlayerEventListener needs it while that grab-bag can't join the build
 * (its other cases wait on other layers): the event at an index of a Player.Events, as text.
 */
class ZapEventName(private val events: TableHolder) : (Any?) -> Any? {
    /**
     * The argument must be an Int; the result is always a String, never null.
     */
    override fun invoke(index: Any?): Any? = events.a.a(index as Int).toString()
}
