/*
 * Looks for a channel using the interval, count and the filter from the current live UI state. If
 * none is found, it shows an auto-dismissing TimerState for two seconds. If one is found, it
 * clears any message and hands the channel to sleepInput.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class ConnectionRetry(private val owner: LiveViewModel, private val interval: Long, private val count: Int, private val source: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val vm = owner.timerInput
        val repo = owner.channelRepo
        // The cast requires the live state to be a LiveUiState at call time.
        val filter = (owner.speedState.state.value as LiveUiState).filter
        val currentState = this@ConnectionRetry.source
        when (val bestChannel = repo.findChannel(interval, count, filter)) {
            null -> {
                vm.value = TimerState(currentState, true)
                delay(2000L)
                // Clear the message only if it is still the auto-dismissing one.
                vm.value?.let {
                    // The value may have been replaced during the delay, so only a still
                    // auto-dismissing message is cleared.
                    if (it.autoDismiss) {
                        vm.value = null
                    }
                }
            }

            else -> {
                vm.value = null
                owner.sleepInput.value = bestChannel
            }
        }
    }
}
