/*
 * Plays the channel for one slot of a PlayerViewModel. runWithChannel resolves the slot to a
 * channel, stores its media URL, then schedules and plays it; when no channel resolves, it shows
 * the payload as a temporary message instead. runDelayed waits the slot's delay and plays the
 * channel carried in the payload.
 */
package unnamed

import kotlinx.coroutines.delay

class AccountCheckCoroutine(val viewModel: PlayerViewModel, val index: Int, val payload: Any) {

    suspend fun runWithChannel() {
        val messages = viewModel.messageState
        // With no channel, payload must be a String; after 2000 ms the message is cleared only if
        // the one then showing, possibly a newer one, is marked autoDismiss.
        val channel = viewModel.playerSettings.resolveChannel(viewModel.config.id, index, viewModel.config.name) ?: return run {
            messages.value = TransientMessage(payload as String, true)
            delay(2000)

            val finalResult = messages.value
            if (finalResult != null && finalResult.autoDismiss) {
                messages.value = null
            }
        }

        messages.value = null

        val result = viewModel.resolveMediaUrl(channel)
        viewModel.currentMediaState.value = result

        viewModel.schedulePlayback(result, 0)

        viewModel.playWithOptions(result)
    }

    suspend fun runDelayed() {
        // index must lie within PlayerTimings.delays, and the delay is in milliseconds.
        delay(PlayerTimings.delays[index].toLong())
        val result = (payload as ChannelRequest).channel
        viewModel.playWithOptions(result)
    }

}
