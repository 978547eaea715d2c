/*
 * Runs one of several view-model tasks chosen by kind: kinds 0 to 3 collect flows of the view
 * model until the coroutine is cancelled, while kinds 4 and 5 and every other value wait a fixed
 * delay and then act once on the view model's state.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun LiveViewModel.DelayedActionRunner(kind: Byte) {
    when (kind.toInt()) {
        // debounce(300) lets a query through only after it has stayed unchanged for 300 ms, so
        // quick typing reaches the collector once.
        0 -> searchQuery.debounce(300L).collect(LiveCollector(this, 0))
        1 -> selectedChannel.collect(SelectionCollector(this, 0))
        2 -> channels.collect(LiveCollector(this, 1))
        // flatMapLatest cancels the inner flow built for the previous channels value as soon as a
        // new value arrives.
        3 -> channels.flatMapLatest(ChannelTransform(0, null, this)).collect(LiveCollector(this, 2))
        4 -> {
            delay(1500L)
            hideOverlay()
        }
        5 -> {
            delay(300L)
            preventLoop(pendingItems)
            // Cleared only after preventLoop has received the list, so the next run starts from an
            // empty list.
            pendingItems = emptyList()
        }
        else -> {
            delay(400L)
            // Starts the selected channel unless the player is already playing.
            val channel = selectedChannel.value
            if (channel != null) {
                val state = player.playbackState.value
                // A null playback state counts as not playing, so the channel is still started
                // when no state is known yet.
                if (state == null || !state.isPlaying()) {
                    playChannel(channel)
                }
            }
        }
    }
}
