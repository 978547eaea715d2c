/*
 * Provides small Compose helpers that the Live screen calls with untyped arguments. Modifiers are
 * unwrapped with Modifier2.real and wrapped again in Modifier2. Key handling and typography pass
 * through to ModifierOps and Visibility, and Padding stores a PaddingValues built from dp.
 * DurationFormat is the only helper with logic of its own.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Compose adapters under the Live screen's (LiveScreenKt) names; each member is one delegation.
 */

/** Modifier.aspectRatio(ratio). */
object ApplyHelpers {
    @JvmStatic fun aspectRatio(modifier: Any?, ratio: Float): Modifier2 = Modifier2(Modifier2.real(modifier).aspectRatio(ratio))
}

/** Modifier.onKeyEvent(handler). */
object FlowSelectKt {
    @JvmStatic fun onKeyEvent(modifier: Any?, handler: Any?): Modifier2 = ModifierOps.onKeyEvent(modifier, handler)
}

/** MaterialTheme.typography (tv). */
object TypographyAccess {
    @JvmStatic fun current(composer: Any?): Typography = Visibility.typography(composer)
}

/** The Live state's loading phase (the empty state shows a spinner while RUNNING). */
enum class LoadStatus { RUNNING, DONE }

/** A remaining time in milliseconds as "1 h 05 min" or "12 min" (at least one minute). */
object DurationFormat {
    @JvmStatic fun format(ms: Long, @Suppress("UNUSED_PARAMETER") composer: Any?): String {
        // Rounds up to whole minutes, with a floor of 1: 60,001 ms gives 2, while 0 or a negative
        // value gives 1.
        val minutes = maxOf(1L, (ms + 59_999L) / 60_000L)
        // 65 minutes prints "1 h 05 min"; the minutes are padded to two digits, the hours are not.
        return if (minutes >= 60) "%d h %02d min".format(minutes / 60, minutes % 60) else "$minutes min"
    }
}

/** PaddingValues(start, top, end, bottom) in dp. */
class Padding(start: Float, top: Float, end: Float, bottom: Float) : ComposeValue(PaddingValues(start.dp, top.dp, end.dp, bottom.dp))
