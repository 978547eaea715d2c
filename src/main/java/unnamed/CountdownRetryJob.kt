/*
 * Ticks once per second for at most ten ticks, lowering the remaining count in the worker's state
 * flow and calling onCountdownFinished once it reaches zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class CountdownRetryJob(private val worker: SyncWorker) {
    suspend fun CoroutineScope.invoke() {
        var i: Int = 0
        while (i < 10) {
            delay(1000)
            // A null state counts as remaining 1, so n becomes 0 and the finish handler runs on
            // the first tick.
            val current: CountdownState? = worker.countdown.value as CountdownState?
            val n: Int = (current?.remaining ?: 1) - 1
            // The loop is exited here, so onCountdownFinished runs only once.
            if (n <= 0) {
                worker.onCountdownFinished()
                break
            } else {
                val countdown: MutableStateFlow<CountdownState?> = worker.countdown
                val nullSafeInput: CountdownState? = countdown.value as CountdownState?
                val next: CountdownState? = if (nullSafeInput != null) {
                    // The next state keeps id and message and only lowers remaining; a null state
                    // stays null.
                    CountdownState(
                        n, nullSafeInput.id, nullSafeInput.message
                    )
                } else {
                    null
                }
                countdown.value = next
            }
            i = i + 1
        }
    }
}
