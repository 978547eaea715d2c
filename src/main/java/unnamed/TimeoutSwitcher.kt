/*
 * Picks a playback source, with useAlt taking priority over useSecondary. It probes that source
 * under a fixed 1500 ms limit and then calls onDone or onTimeout. Exceptions thrown by either
 * callback are swallowed by runCatching.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

class TimeoutSwitcher(
    private val timeout: Long?,
    private val useAlt: Boolean,
    private val primary: PlaybackSource,
    private val useSecondary: Boolean,
    private val secondary: PlaybackSource,
    private val fallback: PlaybackSource,
    private val onTimeout: () -> Unit,
    private val onDone: () -> Unit,
    private val mode: Byte
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val source = when {
            useAlt -> primary
            useSecondary -> secondary
            else -> fallback
        }
        // A null timeout skips the probe entirely and is reported as a timeout.
        if (timeout == null) {
            runCatching { onTimeout() }
            return
        }
        // a null result means the probe did not finish within 1500 ms
        val result = withTimeoutOrNull(1500L) { SourceProbe(source, timeout, mode).invoke(this) }
        if (result != null) {
            runCatching { onDone() }
        } else {
            runCatching { onTimeout() }
        }
    }
}
