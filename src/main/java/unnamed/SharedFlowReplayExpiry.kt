/*
 * Maps a subscriber count to sharing commands: START while anyone subscribes, otherwise STOP after
 * the stop timeout, then reset the replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

suspend fun FlowCollector<SharingCommand>.expire(
    scope: WhileSubscribedSharing,
    subscriptionCount: Int,
) {
    val replayExpiration = scope.replayExpirationMillis
    if (subscriptionCount > 0) {
        emit(SharingCommand.START)
        return
    }

    delay(scope.stopTimeoutMillis)
    // With zero expiration, the cache is reset right after the timeout and STOP is skipped.
    if (replayExpiration > 0L) {
        emit(SharingCommand.STOP)
        delay(replayExpiration)
    }

    emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
