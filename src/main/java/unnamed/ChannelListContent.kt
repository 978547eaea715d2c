/*
 * Emits the channel list's lazy items from the current page of channels, records the shown list in
 * LiveVersions and builds each row's focus, highlight and callback arguments. Clicks and long
 * presses on a row reach onOpenChannel and onEvent through small DatabaseTask adapters.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * The channel column's list content (ChannelColumnContent): one LiveScreenKt.ChannelRow per
 * channel of [pages]; focusing a row makes it the screen's current channel (ChannelFocused: the
 * info pane and the quick menu act on it), a click opens it ([onOpenChannel]), a long press opens
 * its quick menu. The focus target's row carries [focusRequester], the selected one
 * [listFocusRequester].
 */
class ChannelListContent(
    private val pages: GroupFilterState, private val catchupIds: Set<*>?, private val listFlag: Boolean, private val favoritesEditMode: Boolean,
    private val nextChannelId: Long?, private val onOpenChannel: Function1<Any?, Any?>, private val onEvent: Function1<Any?, Any?>,
    private val selectedChannelId: Long?, private val listFocusRequester: Tint?, private val focusTargetId: Long?, private val focusRequester: Tint?,
    private val programmes: Map<*, *>?, private val currentChannel: ValueHolder?,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val channels = (pages as ChannelPages).items
        // The list is stored again on every invocation, so it reflects the latest emitted items.
        LiveVersions.shown = channels
        // Null when no channel is current, and then no row passes the playing test.
        val playing = (currentChannel?.getValue() as ChannelId?)?.id
        val onSelect = object : DatabaseTask { override fun invoke(arg: Any?): Any? = onOpenChannel.invoke(arg) }
        val onLongPress = object : DatabaseTask { override fun invoke(arg: Any?): Any? = onEvent.invoke(ChannelMenuOpened(arg as ChannelId)) }
        (scope as LazyListScope).items(channels.size, key = { channels[it].id }) { index ->
            val channel = channels[index]
            // hasFocus is true when the box or any child holds focus, so focus inside a row also
            // reports ChannelFocused.
            Box(Modifier.onFocusChanged { if (it.hasFocus) onEvent.invoke(ChannelFocused(channel)) }) {
                // Programmes are looked up by the provider stream id, and a value that is not a
                // NowNextPair passes as null. One flag is true for both the playing row and the
                // next channel: with playing 5 and nextChannelId 9, rows 5 and 9 both get it.
                LiveScreenKt.ChannelRow(
                    channel, channel.number, programmes?.get(channel.channelId) as? NowNextPair, null, index,
                    channel.id == playing || channel.id == nextChannelId, false, onSelect, onLongPress,
                    channel.id == focusTargetId, focusRequester, channel.id == selectedChannelId, listFocusRequester,
                    Modifier2(Modifier), Composer.wrap(currentComposer), 0,
                )
            }
        }
        return Unit
    }
}
