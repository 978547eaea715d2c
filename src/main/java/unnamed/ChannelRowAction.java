/*
 * Every kind from 0 to 3 hands the stored channel to the stored callback and returns Unit; invoke
 * takes no arguments, so the channel is fixed when the action is built.
 */
package unnamed;

import kotlin.Unit;

/**
 * The Live screen's channel click callbacks (LiveScreenKt.ChannelRow, InfoPane): each hands its
 * channel to the column's callback. Kinds: 0 select (open/play), 1 and 2 long press (the row and
 * its long-click surface), 3 the info pane's preview click.
 */
public final class ChannelRowAction implements Provider3 {
    private final DatabaseTask callback;
    private final ChannelId channel;
    private final byte kind;

    public ChannelRowAction(DatabaseTask callback, ChannelId channel, byte kind) {
        this.callback = callback;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            // Any other kind throws IllegalStateException naming the kind, so a new kind must be
            // added to this case list before it is used.
            case 0: case 1: case 2: case 3:
                callback.invoke(channel);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ChannelRowAction kind " + kind);
        }
    }
}
