/*
 * Implements the guide screen's callbacks and effects as small classes selected by a kind byte.
 * Click callbacks turn header buttons, dialog actions and programme clicks into ClickHandlerEvent
 * values or play calls, and they send a ClearEvent before playback whenever a dialog is open. The
 * ruler helpers step ticks by half an hour and bound them to three hours past the window start.
 * The suspend classes serve as LaunchedEffect or produceState bodies: they request focus, report
 * that a row is visible, and run a clock that republishes the time at each minute boundary.
 */
package unnamed

import androidx.compose.foundation.ScrollState as RealScrollState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The guide screen's callbacks and effects (GuideScreenKt constructs them with their kinds).

@Suppress("UNCHECKED_CAST")
private fun event(handler: Any?, event: ClickHandlerEvent) {
    (handler as Function1<Any?, Any?>).invoke(event)
}

/** The header's buttons: 0 previous day, 1 next day, 2 jump to now, 3 cycle the group filter. */
class GuideHeaderAction(private val onEvent: Function1<Any?, Any?>, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        // An unknown kind throws IllegalStateException through error, so each new header button
        // needs its own branch here.
        event(onEvent, when (kind.toInt()) {
            0 -> PrevDayEvent
            1 -> NextDayEvent
            2 -> NowEvent
            3 -> ChannelSwitchEvent
            else -> error("GuideHeaderAction kind $kind")
        })
        return Unit
    }
}

/** The screen's own callbacks: 0 retry the empty guide (sync), 1 toggle the shown programme's reminder, 2 close the dialog. */
class GuideScreenLambda(private val onEvent: Any?, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        event(onEvent, when (kind.toInt()) {
            0 -> SyncEvent
            1 -> RetryEvent
            2 -> ClearEvent
            else -> error("GuideScreenLambda kind $kind")
        })
        return Unit
    }
}

/** Plays a channel live (the dialog's watch button, kind 4, closes the dialog first; a row's click, kind 0, has no dialog). */
class ChannelPlayAction(private val onEvent: Any?, private val onPlay: ChannelHandler, private val channel: ChannelId, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        // ClearEvent goes out before onPlay, so the dialog is dismissed before playback starts; a
        // null onEvent, as from a grid row, skips it, and null is passed where ProgramPlayAction
        // passes a programme.
        if (onEvent != null) event(onEvent, ClearEvent)
        onPlay.invoke(channel, null)
        return Unit
    }
}

/** Plays the dialog's programme (catch-up or start over), closing the dialog first. */
class ProgramPlayAction(private val onEvent: Any?, private val onPlay: ChannelHandler, private val channel: ChannelId, private val programme: ProgrammeInfo, private val kind: Byte) :
    Callback {
    override fun invoke(): Any? {
        // onEvent must be non-null here, because event() casts it to a non-null Function1.
        event(onEvent, ClearEvent)
        onPlay.invoke(channel, programme)
        return Unit
    }
}

/** A programme block's click: hands the programme to the row's onProgramClick. */
class ProgramClickAction(private val onProgramClick: Function1<Any?, Any?>, private val programme: ProgrammeInfo, private val kind: Byte) : Callback {
    override fun invoke(): Any? {
        onProgramClick(programme)
        return Unit
    }
}

/** The time ruler's next tick: 30 minutes on. */
class RulerStep(private val kind: Byte) : (Any?) -> Any? {
    /**
     * Adds 1,800,000 ms to the tick, so a tick at 20:00 becomes 20:30; the argument must be a
     * Long.
     */
    override fun invoke(tick: Any?): Any? = (tick as Long) + 30 * 60_000L
}

/** The time ruler's ticks stay inside the three visible hours from the window start. */
class RulerLimit(private val startMillis: Long, private val kind: Byte) : (Any?) -> Any? {
    /**
     * The test is strictly less than: with a window starting at 18:00 the bound is 21:00, so ticks
     * from 18:00 through 20:30 pass and 21:00 does not.
     */
    override fun invoke(tick: Any?): Any? = (tick as Long) < startMillis + 3 * 3_600_000L
}

/** A programme block taking focus scrolls the shared horizontal scroll to its start (offset in dp). */
class ScrollIntoViewOnFocus(private val scope: CoroutineScope, private val density: Density, private val scrollState: ScrollState, private val offset: Float) :
    (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        // Losing focus does nothing; only gaining focus scrolls.
        if (!focus.isFocused) return
        val scroll = ComposeValue.real(scrollState) as RealScrollState
        // The dp offset is turned into pixels at the current density, so 120 dp at density 2.0
        // gives 240 px; animateScrollTo is launched in the given scope, so the focus callback
        // returns at once.
        val target = with(density) { offset.dp.roundToPx() }
        scope.launch { scroll.animateScrollTo(target) }
    }
}

/** A guide row's LaunchedEffect (kind 0): tells the row's onVisible that it is shown. */
class ChannelRowEffect(private val onVisible: Callback, completion: Any?, private val kind: Byte) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Calls onVisible synchronously and returns Unit without suspending, so the effect
        // finishes in the same step it starts.
        onVisible.invoke()
        return Unit
    }
}

/** The empty guide's LaunchedEffect (kind 10): its retry button takes focus. */
class GuideEmptyEffect(private val focusRequester: FocusRequester, completion: Any?, private val kind: Byte) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Runs once each time the effect is launched and returns without suspending.
        focusRequester.requestFocus()
        return Unit
    }
}

/** The grid's LaunchedEffect (kind 1, keyed on the empty flag): the header's "Now" button takes focus. */
class RequestFocusEffect(private val uiState: ValueHolder, private val focusRequester: FocusRequester, completion: Any?, private val kind: Byte) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Each relaunch of the effect requests focus again; nothing here reads the captured state.
        focusRequester.requestFocus()
        return Unit
    }
}

/**
 * The now line's and past shade's clock (produceState producer; kinds 13 and 14): publishes the
 * current time at each minute boundary.
 */
class ClockTicker(arity: Int, completion: Any?, private val kind: Byte) : SuspendFunction2 {
    /**
     * Loops for as long as the producer's coroutine lives; when produceState's coroutine is
     * cancelled, the loop ends at the delay.
     */
    private val body: suspend ProduceStateScope<Long>.() -> Unit = {
        while (true) {
            // Sleeps to the next whole minute: at 12:34:45.500 the remainder is 45,500 ms, so the
            // delay is 14,500 ms. Exactly on a boundary the remainder is 0, and it waits a full
            // minute rather than none.
            delay(60_000L - System.currentTimeMillis() % 60_000L)
            // Reads the clock again after waking, so the published value is the actual time, at or
            // just past the boundary.
            value = System.currentTimeMillis()
        }
    }

    /**
     * Starts the body directly in the caller's continuation with the ProduceStateScope as its
     * receiver; it returns COROUTINE_SUSPENDED while the body waits, and both arguments must have
     * the cast types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(scope as ProduceStateScope<Long>, continuation as Continuation<Unit>)
}

