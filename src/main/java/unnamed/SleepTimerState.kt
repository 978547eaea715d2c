/*
 * A sealed hierarchy of the timer modes, so a when over them can be exhaustive; only the minutes
 * mode carries data, which is its length and its end time.
 */
package unnamed

/**
 * The player's sleep timer as the A/V menu shows it: off, a number of minutes (15, 30, 60 or 90,
 * ending at [SleepTimerMinutes.endsAtMs]) or the end of the playing programme or title.
 */
sealed class SleepTimerState

object SleepTimerOff : SleepTimerState()

object SleepTimerEndOfItem : SleepTimerState()

data class SleepTimerMinutes(@JvmField val minutes: Int, @JvmField val endsAtMs: Long) : SleepTimerState()
