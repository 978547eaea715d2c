/*
 * Turns the Live screen's untyped callback arguments into view model changes. The onEvent argument
 * is expected to be a LiveEventSink: the helpers reach its view model directly and send intents
 * through its invoke. action dispatches by kind among the category list, channel opening, the
 * versions dialog and the quick menu. close resets one dialog's state by kind. switchStreamFormat
 * flips a channel's stream format in a coroutine, and EventCallback maps each special category
 * row's callback to a fixed intent.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The Live screen's callbacks (ActionLambda's Live kinds, SelectLambda, EventLambda, KeyHandler):
 * each sends intents to the screen's onEvent (PlayerCommandHandler kind 15 bound to LiveViewModel)
 * or sets the view model's plain dialog states, which no intent covers.
 */
object LiveScreenActions {
    /** The view model onEvent is bound to. */
    @JvmStatic fun viewModel(onEvent: Any?): LiveViewModel = (onEvent as LiveEventSink).viewModel

    /**
     * An onEvent that is not a Function1 fails here with a ClassCastException.
     */
    @JvmStatic fun send(onEvent: Any?, intent: LiveIntent) {
        @Suppress("UNCHECKED_CAST")
        (onEvent as Function1<Any?, Any?>).invoke(intent)
    }

    /** onPlayChannel(stream id, playlist id). */
    @JvmStatic fun play(onPlayChannel: Any?, channel: ChannelId) {
        // A null callback skips playing; the stream id goes first, then the playlist id.
        @Suppress("UNCHECKED_CAST")
        (onPlayChannel as Function2<Any?, Any?, Any?>?)?.invoke(channel.channelId, channel.sourceId)
    }

    /**
     * ActionLambda's Live kinds over (a, b, c, d, e): 9 the category list's content, 8 the channel
     * opener, 7 a row of the versions dialog, -1 the quick menu's action.
     */
    @JvmStatic fun action(kind: Int, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, arg: Any?): Any? {
        when (kind) {
            9 -> LiveCategoryContent.items(arg, a as LiveUiState, b as Provider3?, c as GroupFocusState, d, e as DatabaseTask)
            8 -> {
                // A click plays the channel; a pending deep-link channel is done with.
                val channel = arg as ChannelId
                (e as ValueHolder3).setValue(null)
                // The focus intent is sent before the play callback is called.
                send(b, ChannelFocused(channel))
                play(d, channel)
            }
            7 -> {
                // Closes the versions dialog, as close kind 4 does, before the chosen row is
                // played.
                viewModel(a).versionsChannel.value = null
                play(b, arg as ChannelId)
            }
            else -> {
                val menu = b as QuickMenuState
                // VERSIONS and FORMAT act on the menu's own channel directly, a LiveGroupPick goes
                // through the pending-group fields, and anything else must be a LiveIntent.
                if (arg == LiveQuickAction.VERSIONS) {
                    viewModel(a).versionsChannel.value = menu.channel
                } else if (arg == LiveQuickAction.FORMAT) {
                    viewModel(a).switchStreamFormat(menu.channel)
                } else if (arg is LiveGroupPick) {
                    viewModel(a).pendingGroup.value = arg.group
                    viewModel(a).pendingGroupFlag.value = arg.add
                    send(a, GroupDialogConfirmed)
                } else {
                    send(a, arg as LiveIntent)
                }
                // Sent after every branch, so the menu closes whichever action ran.
                send(a, ChannelMenuDismissed)
                // The menu's channel keeps the focus once the menu is gone.
                val index = (c as ChannelPages).items.indexOfFirst { it.id == menu.channel.id }
                (e as ValueHolder3).setValue(ChannelInfoHolder(menu.channel.id, index))
            }
        }
        return Unit
    }

    /** The Live dialogs closing: 4 versions, 6 the category PIN prompt, 7 the refresh dialog, 8 the archive. */
    @JvmStatic fun close(onEvent: Any?, kind: Int) {
        val model = viewModel(onEvent)
        // Any kind other than 4, 6 or 7 closes the archive dialog.
        when (kind) {
            4 -> model.versionsChannel.value = null
            // The PIN prompt needs both fields reset: the category cleared and the locked flag set
            // to false.
            6 -> { model.lockPromptCategory.value = null; model.lockPromptLocked.value = false }
            7 -> model.optionsDialogVisible.value = false
            else -> model.archiveChannel.value = null
        }
    }
}

/** The quick menu's stream format: the channel's stream switches between MPEG-TS and HLS (ChannelRepository.setStreamFormat); the overlay names the new one. */
fun LiveViewModel.switchStreamFormat(channel: ChannelId) = viewModelScope.launch {
    // A failed resolve leaves current null, which does not match "m3u8". Example: "m3u8" becomes
    // "ts" and the overlay says MPEG-TS; "ts" or null becomes "m3u8" and the overlay says HLS.
    val current = runCatching { channelRepository.resolveUrl(channel.sourceId, channel.channelId, null) as StreamResult }.getOrNull()?.format
    val next = if (current == "m3u8") "ts" else "m3u8"
    channelRepository.setStreamFormat(channel.sourceId, channel.channelId, next)
    overlayMessage.value = OverlayMessage("Stream format: " + if (next == "m3u8") "HLS" else "MPEG-TS")
}

/**
 * The category column's special rows' callbacks (CategoryColumnContent), by kind: a click selects
 * the row's category (GroupSelected), its focus lets the channel column follow it (GroupFocused),
 * Recent's long press asks to clear the recent channels (CategorySelected("__recent__")).
 */
class EventCallback(private val onEvent: Function1<Any?, Any?>, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = onEvent.invoke(
        when (kind.toInt()) {
            4 -> GroupSelected("__recent__")
            5 -> GroupFocused("__recent__")
            6 -> CategorySelected("__recent__")
            7 -> GroupSelected("__catchup__")
            8 -> GroupFocused("__catchup__")
            9 -> GroupSelected("__favorites__")
            10 -> GroupFocused("__favorites__")
            13 -> GroupSelected("__hidden__")
            else -> GroupFocused("__hidden__")
        }
    )
}
