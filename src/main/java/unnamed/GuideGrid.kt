/*
 * Renders the programme guide's scrollable grid and holds the restart blocks that re-run the
 * guide's composables. GuideGrid reads the current StatusUiState and the per-channel programme map
 * from two value holders. It draws TimeRuler once, then lays out one GuideChannelRow per paged
 * channel in a LazyColumn, with the ruler and every row sharing a single horizontal ScrollState
 * wrapped in ComposeValue. Row clicks become ChannelPlayAction calls, and programme clicks become
 * ProgramClicked events through ProgramOpenAction. Each Update class captures a composable's
 * arguments and, when invoked with a composer, calls that composable again with those same
 * arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The guide's grid below its header (GuideScreen's content, under a left-to-right layout): the
 * time ruler, then one GuideChannelRow per channel of the window, all sharing one horizontal
 * scroll (back at the start when the window moves). A channel row plays the channel; a programme
 * opens its dialog (ProgramClicked).
 */
@Composable
fun GuideGrid(channels: PagedItems, uiState: ValueHolder, programs: ValueHolder, onPlayChannel: ChannelHandler, onEvent: Function1<Any?, Any?>) {
    // The holder must contain a StatusUiState; any other value fails this cast on every
    // composition.
    val state = uiState.value as StatusUiState
    val scroll = rememberScrollState()
    // Keyed on scroll, so the wrapper stays the same instance across recompositions and the ruler
    // and all rows receive one shared object; a new wrapper is made only if rememberScrollState
    // hands back a different state.
    val scrollState = remember(scroll) { ComposeValue(scroll) }
    // A new window (another day, Now) shows from its start, where Now's line is in view.
    LaunchedEffect(state.startTime) { scroll.scrollTo(0) }
    // The map is keyed by channel id, and a channel id missing from it passes null programs to its
    // row.
    @Suppress("UNCHECKED_CAST")
    val rows = programs.value as Map<Long, ChannelPrograms>
    Column(Modifier.fillMaxSize()) {
        // The ruler takes the window start and the same scroll wrapper as the rows, so its ticks
        // move with them horizontally; it sits above the LazyColumn in the Column, so vertical
        // scrolling of the rows leaves it in place.
        GuideScreenKt.TimeRuler(state.startTime, scrollState, Composer.wrap(currentComposer), 0)
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by ChannelId.id so each row's lazy-list state follows its channel
            // when the paged list shifts; LazyColumn rejects duplicate keys, so ids must be unique
            // among the loaded items.
            items(channels.itemCount, key = { (channels.get(it) as ChannelId).id }) { index ->
                val channel = channels.get(index) as ChannelId
                // Remembered on channel and onPlayChannel so the row gets the same callback
                // instance across recompositions; the null onEvent makes ChannelPlayAction play
                // the channel without sending a ClearEvent first.
                val onChannelClick = remember(channel, onPlayChannel) { ChannelPlayAction(null, onPlayChannel, channel, 0) }
                // Also remembered on its inputs, so a programme click is always tagged with the
                // channel of the row it came from.
                val onProgramClick = remember(channel, onEvent) { ProgramOpenAction(onEvent, channel) }
                GuideScreenKt.GuideChannelRow(
                    channel, state.startTime, rows[channel.id], scrollState, NoCallback, onChannelClick, onProgramClick,
                    Composer.wrap(currentComposer), 0,
                )
            }
        }
    }
}

/** The onVisible of a guide row: the window's programmes come with the rows, nothing to load. */
private object NoCallback : Callback {
    /**
     * Returns Unit with no side effect, so a row becoming visible triggers nothing.
     */
    override fun invoke(): Any? = Unit
}

/** A programme block's click in a row: opens the programme's dialog. */
private class ProgramOpenAction(private val onEvent: Function1<Any?, Any?>, private val channel: ChannelId) : (Any?) -> Any? {
    /**
     * Casts the block's argument to ProgrammeInfo, so any other payload throws; it then wraps it
     * with the captured channel into a ProgramClicked for onEvent and returns onEvent's result
     * unchanged.
     */
    override fun invoke(programme: Any?): Any? = onEvent(ProgramClicked(channel, programme as ProgrammeInfo))
}

// Restart blocks: each re-invokes its composable with the captured arguments.

class GuideChannelRowUpdate(
    private val channel: ChannelId, private val startMillis: Long, private val programs: ChannelPrograms?, private val scrollState: ScrollState,
    private val onVisible: Callback, private val onChannelClick: Callback, private val onProgramClick: Function1<*, *>, private val changed: Int,
) : Invocable2 {
    /**
     * The composer's own changed argument is ignored: the captured changed bits, with bit 0 set,
     * go through ChangedBits.updateChangedFlags. The composer argument must be a Composer or the
     * cast fails. Every Update class below follows this same rule.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GuideScreenKt.GuideChannelRow(channel, startMillis, programs, scrollState, onVisible, onChannelClick, onProgramClick, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class GuideEmptyUpdate(private val loading: Boolean, private val onRetry: Callback, private val changed: Int, private val kind: Byte) : Invocable2 {
    /**
     * Re-runs GuideEmpty with the captured loading flag and retry callback.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GuideScreenKt.GuideEmpty(loading, onRetry, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class GuideHeaderUpdate(
    private val state: StatusUiState, private val focusRequester: FocusRequester, private val onEvent: Function1<*, *>, private val modifier: unnamed.Modifier,
    private val changed: Int,
) : Invocable2 {
    /**
     * Re-runs GuideHeader with the captured state, focus requester, event handler and modifier.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GuideScreenKt.GuideHeader(state, focusRequester, onEvent, modifier, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class GuideScreenUpdate(
    private val onPlayChannel: ChannelHandler, private val onPlayProgram: ChannelHandler, private val viewModel: StatusHolder?, private val changed: Int,
    private val kind: Byte,
) : Invocable2 {
    /**
     * Re-runs the whole GuideScreen with both play handlers and the view model, which may be null,
     * that it was first called with.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        GuideScreenKt.GuideScreen(onPlayChannel, onPlayProgram, viewModel, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class ProgramBlockUpdate(
    private val program: ProgrammeInfo, private val startMillis: Long, private val scrollState: ScrollState, private val onClick: Callback, private val changed: Int,
) : Invocable2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Re-runs one programme block with its window start and the shared scroll wrapper, so its
        // position is recomputed against the same scroll.
        GuideScreenKt.ProgramBlock(program, startMillis, scrollState, onClick, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class ProgramStripUpdate(
    private val startMillis: Long, private val programs: ChannelPrograms?, private val scrollState: ScrollState, private val onProgramClick: Function1<*, *>,
    private val modifier: unnamed.Modifier, private val changed: Int,
) : Invocable2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Programs may be null here, as for a channel missing from the grid's map.
        GuideScreenKt.ProgramStrip(startMillis, programs, scrollState, onProgramClick, modifier, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class TimeRulerUpdate(private val startMillis: Long, private val scrollState: ScrollState, private val changed: Int) : Invocable2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Re-runs the ruler with the window start and the shared scroll wrapper.
        GuideScreenKt.TimeRuler(startMillis, scrollState, composer as Composer, ChangedBits.updateChangedFlags(this.changed or 1))
        return Unit
    }
}

class ProgramDialogUpdate(
    private val channel: ChannelId, private val program: ProgrammeInfo, private val primaryEnabled: Boolean, private val secondaryChecked: Boolean,
    private val onPlayChannel: Callback, private val onPlayProgram: Callback, private val onToggleSecondary: Callback, private val onDismiss: Callback,
    private val changed: Int,
) : Invocable2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // All eight dialog inputs, including both flags and the four callbacks, are passed back in
        // their original order.
        GuideScreenKt.ProgramDialog(
            channel, program, primaryEnabled, secondaryChecked, onPlayChannel, onPlayProgram, onToggleSecondary, onDismiss, composer as Composer,
            ChangedBits.updateChangedFlags(this.changed or 1),
        )
        return Unit
    }
}
