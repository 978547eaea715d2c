/*
 * Collects the timing of each stream start and shows it on the diagnostics screen. The player
 * reports a start, a ready time and a first frame to ZapLog by session number; only a start that
 * reaches its first frame lands in the samples flow. The view model exposes that flow with the
 * connection-recycling settings and the sample count, writing setting changes through
 * SettingsRepository and reading them back as eagerly started flows. The shortcut handler tracks a
 * key sequence across key-downs, and the sample list renders one row per sample with focus on the
 * first.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** One stream start (zap) as the diagnostics table shows it; times in ms from the load request. */
class StreamStats(
    @JvmField val timestamp: Long,
    @JvmField val source: String,
    @JvmField val secure: Boolean,
    @JvmField val connectMs: Long? = null,
    @JvmField val tlsMs: Long? = null,
    @JvmField val requestAt: Long? = null,
    @JvmField val responseAt: Long? = null,
    @JvmField val firstByteAt: Long? = null,
    @JvmField val prepareAt: Long? = null,
    @JvmField val firstFrameAt: Long? = null,
    @JvmField val httpStatus: Int? = null,
    @JvmField val retryCount: Int = 0,
    @JvmField val requestCount: Int = 0,
    @JvmField val firstRangeBytes: Long? = null,
    @JvmField val reopenCount: Int = 0,
    @JvmField val waitMs: Long? = null,
    @JvmField val note: String? = null,
    @JvmField val detail: String? = null,
    @JvmField val error: String? = null,
)

/** A throughput reading: the current and the overall rate in Mbit/s. */
class SpeedSample(@JvmField val current: Double, @JvmField val total: Double)

/**
 * The zap timings of the player (PlaybackController.load starts one, PlayerEventListener adds the
 * ready and first-frame times), newest first, the last [LIMIT] kept.
 */
object ZapLog {
    /**
     * When a 51st sample completes, the oldest one at the end of the list is dropped.
     */
    const val LIMIT = 50
    /**
     * Starts that have not yet shown a frame; started clears it, so at most one session is pending
     * at a time.
     */
    private val pending = HashMap<Int, StreamStats>()
    private val _samples = MutableStateFlow<List<StreamStats>>(emptyList())
    /**
     * Read-only view of the list; each completed start replaces the list with a new one, so
     * collectors are told of every change.
     */
    @JvmField val samples: StateFlow<List<StreamStats>> = _samples.asStateFlow()

    /**
     * All three entry points are synchronized on ZapLog, so the player's threads cannot interleave
     * edits of pending. A new start drops any unfinished one: after started(3, …) and then
     * started(4, …), ready(3, 900) does nothing. source is the URL's host, or the whole URL when
     * it has none, and secure is true for an https scheme in any letter case.
     */
    @JvmStatic @Synchronized fun started(session: Int, url: String) {
        val uri = Uri.parse(url)
        pending.clear()
        pending[session] = StreamStats(System.currentTimeMillis(), uri.host ?: url, "https".equals(uri.scheme, ignoreCase = true))
    }

    @JvmStatic @Synchronized fun ready(session: Int, elapsedMs: Long) {
        // A session that is not pending, because it already finished or a newer start dropped it,
        // is ignored.
        val s = pending[session] ?: return
        pending[session] = s.copy(prepareAt = elapsedMs)
    }

    @JvmStatic @Synchronized fun firstFrame(session: Int, elapsedMs: Long) {
        // Removing the entry ends the session, so a second firstFrame for it is ignored; the new
        // sample goes to the front and take keeps the first 50.
        val s = pending.remove(session) ?: return
        _samples.value = (listOf(s.copy(firstFrameAt = elapsedMs)) + _samples.value).take(LIMIT)
    }

    /**
     * StreamStats is not a data class, so this copy lists every constructor argument; a field
     * added to StreamStats must be added here too, or copies made here fall back to its default.
     */
    private fun StreamStats.copy(prepareAt: Long? = this.prepareAt, firstFrameAt: Long? = this.firstFrameAt) =
        StreamStats(timestamp, source, secure, connectMs, tlsMs, requestAt, responseAt, firstByteAt, prepareAt, firstFrameAt,
            httpStatus, retryCount, requestCount, firstRangeBytes, reopenCount, waitMs, note, detail, error)
}

/** The stream diagnostics screen's state: zap samples, the VOD connection-recycling settings. */
class StreamDiagnosticsViewModel(private val settings: SettingsRepository) : ViewModel() {
    /**
     * The same flow ZapLog writes, so the screen sees new samples without the view model acting.
     */
    @JvmField val samples: StateFlow<List<StreamStats>> = ZapLog.samples
    @JvmField val currentSpeed: StateFlow<SpeedSample?> = MutableStateFlow(null)
    /**
     * Collected eagerly in the view-model scope, so the value is false until the store's first
     * value arrives; the map casts, so the setting must hold a Boolean.
     */
    @JvmField val recyclingEnabled: StateFlow<Boolean> =
        settings.vodConnectionRecycling.map { it as Boolean }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Shows 10 000 ms until the stored window has been read.
     */
    @JvmField val cycleWindowMs: StateFlow<Long> =
        settings.vodRecycleSlowWindowMs.map { it as Long }.stateIn(viewModelScope, SharingStarted.Eagerly, 10_000L)
    /**
     * Starts at the current sample count and then follows the list's size.
     */
    @JvmField val count: StateFlow<Int> = samples.map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, samples.value.size)

    fun toggleRecycling() {
        // Reads the stored value once and writes its negation, so each call flips the setting.
        viewModelScope.launch { settings.setVodConnectionRecycling(!(settings.vodConnectionRecycling.first() as Boolean)) }
    }

    /** Steps the slow window through [WINDOWS_MS] (back to the first after the last). */
    fun cycleSlowWindow() {
        viewModelScope.launch {
            val now = settings.vodRecycleSlowWindowMs.first() as Long
            // Takes the first window larger than the stored one: 10 000 gives 20 000, 45 000 has
            // none larger and wraps to 5 000, and a value outside the list such as 7 000 moves to
            // 10 000.
            settings.setVodRecycleSlowWindowMs(WINDOWS_MS.firstOrNull { it > now } ?: WINDOWS_MS.first())
        }
    }

    companion object {
        /**
         * Must stay in ascending order, since the next step is the first entry larger than the
         * current one.
         */
        @JvmField val WINDOWS_MS = listOf(5_000L, 10_000L, 20_000L, 45_000L)
    }
}

/** The remembered progress through the hidden key sequence. */
class ShortcutState {
    /**
     * How many keys of the sequence have matched so far; between events it stays below the
     * sequence length, because a full match resets it to 0.
     */
    @JvmField var matched = 0
}

/** onKeyEvent of diagnosticsShortcut: key-downs matching the sequence advance; the whole sequence opens. */
class DiagnosticsShortcutHandler(private val state: ShortcutState, private val onMatched: Refresher, kind: Byte) : UnaryCallback {
    override fun invoke(event: Any?): Any? {
        val e = event as KeyEvent
        // Only key-downs count, so a key's release neither advances nor resets the progress.
        if (e.type != KeyEventType.KeyDown) return false
        val key = KeyCodes(e.nativeKeyEvent.keyCode)
        val sequence = StreamDiagnosticsScreenKt.defaultItems
        // The key advances when it equals the next expected one, restarts at 1 when it equals the
        // first one, and resets otherwise; with a sequence A, B, C the keys A, A, B, C give 1, 1,
        // 2, 3. The sequence must not be empty, since index 0 is read.
        state.matched = when {
            sequence[state.matched] == key -> state.matched + 1
            sequence[0] == key -> 1
            else -> 0
        }
        // The progress is reset before onMatched runs, so the sequence can be entered again right
        // after.
        if (state.matched == sequence.size) {
            state.matched = 0
            onMatched.invoke()
        }
        // Returning false leaves the event unconsumed, so other key handlers and focus movement
        // still see every key.
        return false
    }
}

/** The sample table's rows: one ZapRow per sample, the first taking the list's focus. */
class SampleListContent(private val samples: StateValue, private val focus: FocusHandle, kind: Byte) : UnaryCallback {
    override fun invoke(scope: Any?): Any? {
        // The list is read when the lazy list's content is built; only the row at index 0 gets the
        // focus requester, so the list's focus lands on the first sample.
        @Suppress("UNCHECKED_CAST")
        val list = samples.getValue() as List<StreamStats>
        (scope as LazyListScope).items(list.size) { index ->
            val modifier = if (index == 0) Modifier.focusRequester(focus.real()) else Modifier
            // Each row is composed with the current composer wrapped and a changed mask of 0.
            StreamDiagnosticsScreenKt.ZapRow(list[index], Modifier2(modifier), Composer.wrap(currentComposer), 0)
        }
        return kotlin.Unit
    }
}

/** The off-TV shortcut row: a back button. */
@Composable
fun DiagnosticsShortcutRow(onBack: () -> Unit) {
    AppButton(text = "←", onClick = onBack)
}
