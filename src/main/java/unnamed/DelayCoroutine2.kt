/*
 * Wraps the coroutine delay call as a suspend function value that suspends for the given number of
 * milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

val delayCoroutine2: suspend (Long) -> Unit = { timeMillis ->
    delay(timeMillis)
}
