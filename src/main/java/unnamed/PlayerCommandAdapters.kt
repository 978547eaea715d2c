/*
 * Adapters that the track-selection and player-action code calls through. TrackParamsBuilder edits
 * a copy of the player's current selection parameters and builds a new set. Two coroutine bodies
 * act on PlayerViewModel: one shifts the A/V menu's audio delay, the other runs a sleep timer.
 * Both bodies return Unit and ignore their continuation and kind arguments.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The player as the track-selection bodies hold it (PlayerController). */
interface TrackBuilder

/** Media3's TrackSelectionParameters as the track bodies cast them (unnamed.TrackSelectionParameters). */
interface TrackParameters

/** TrackSelectionParameters.Builder over the player's current parameters; each member is one delegation. */
class TrackParamsBuilder(parameters: TrackParameters) {
    /**
     * buildUpon copies the current parameters, so build() returns them with only the calls made
     * here changed. The cast needs a Media3 TrackSelectionParameters behind the interface.
     */
    private val builder = SelectionParameters.unwrap(parameters as androidx.media3.common.TrackSelectionParameters).buildUpon()

    fun clearOverridesOfType(trackType: Int): TrackParamsBuilder = apply { builder.clearOverridesOfType(trackType) }

    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean): TrackParamsBuilder = apply { builder.setTrackTypeDisabled(trackType, disabled) }

    fun build(): androidx.media3.common.TrackSelectionParameters = builder.build()
}

/** adjustAudioDelay: moves the A/V menu's audio delay by [deltaMs]. */
class PlayerSeekCoroutine(
    private val model: PlayerViewModel,
    private val deltaMs: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // With the menu closed there is nothing to shift, and the call returns without a change.
        // Example: a delay of 100 ms with deltaMs -50 becomes 50 ms.
        val menu = model.avMenuRequest.value ?: return Unit
        model.avMenuRequest.value = menu.copy(audioDelayMs = menu.audioDelayMs + deltaMs)
        return Unit
    }
}

/** The sleep timer of [minutes]: pauses the player when it runs out and turns the timer off. */
class SleepTimerCoroutine(
    private val minutes: Long,
    private val model: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Example: 15 minutes waits 900,000 ms. Cancelling during the delay leaves the player and
        // the timer state untouched.
        delay(minutes * 60_000L)
        model.getPlayer().setPlaying(false)
        model.sleepTimer.value = SleepTimerOff
        // Pushes the paused player's position into the view model's flows, so the screen shows
        // where it stopped.
        model.publishState()
        return Unit
    }
}
