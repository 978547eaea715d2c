/*
 * Adapts a HomeScreen long press on a live-now card to a callback that takes three arguments.
 * execute casts its input to LiveNowItem and takes the card's channel. It then calls the callback
 * with the channel's id, catch-up flag and source id, in that order, and always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * The live-now card's long press on HomeScreen (moved from ActionDispatcher2's case 0): hands the
 * card's channel to the screen's callback as (row id, has catch-up, playlist id), the ChannelId
 * fields a, h and b in their declared order.
 */
public final class LiveNowLongPress implements DatabaseTask {
    private final Function3 onLongPress;

    public LiveNowLongPress(Function3 onLongPress) {
        this.onLongPress = onLongPress;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object execute(Object input) {
        // Any input that is not a LiveNowItem fails here with a ClassCastException.
        ChannelId channel = ((LiveNowItem) input).channel;
        onLongPress.invoke(channel.id, channel.hasCatchup, channel.sourceId);
        return kotlin.Unit.INSTANCE;
    }
}
