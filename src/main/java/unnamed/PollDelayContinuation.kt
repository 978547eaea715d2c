/*
 * Coroutine body that flips one SettingsViewModel setting per call: action 0 swaps the interval
 * setting, and any other action inverts the back-toggles-last-channel flag, each written through
 * settingsRepository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PollDelayContinuation(
    val viewModel: SettingsViewModel,
    val action: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (action.toInt() == 0) {
            // Switches between the two supported values.
            (if (((viewModel.intervalSetting.state.value as Number).toLong()) == 10000L) {
                25000L
            } else {
                10000L
            }).let {
                viewModel.settingsRepository.setActiveProfileId(it)
            }
        } else {
            ((viewModel.backTogglesLastChannelSetting.state.value as Boolean).not()).let {
                viewModel.settingsRepository.setBackTogglesLastChannel(it)
            }
        }
    }
}
