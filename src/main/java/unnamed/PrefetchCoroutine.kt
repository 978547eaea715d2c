/*
 * Looks up a channel, resolves its media URL, marks it selected and schedules it, then plays it in
 * viewModelScope, 300 ms later when overlay is set; a null lookup or URL silently ends the
 * coroutine.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun PlayerViewModel.prefetchChannelYa(input: ChannelId, prime: Boolean, overlay: Boolean) {
    viewModelScope.launch {
        val cache = playerSettings.findChannel(input, config.overlayTimeoutSec, prime) ?: return@launch
        val baseUrl = resolveMediaUrl(cache) ?: return@launch
        selectedChannel.value = baseUrl
        schedule(baseUrl, if (overlay) 300L else 0L)
        if (overlay) {
            delay(300L)
        }
        playChannel(baseUrl)
    }
}
