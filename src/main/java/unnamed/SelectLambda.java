/*
 * A one-argument callback whose kind decides the action. Kind 5 plays the given channel through
 * onPlay. Any other kind first closes through onEvent and then, if onPlay is set, calls it with
 * the stored target and the value.
 */
package unnamed;

import kotlin.Unit;

/**
 * The Live screen's selections of one value: 5 the info pane's preview click plays the channel
 * (onPlayChannel); 6 a programme of the archive dialog plays (onPlayArchive(channel, programme))
 * and the dialog closes.
 */
public final class SelectLambda implements DatabaseTask {
    private final Object target;
    private final ComposableFunction2 onEvent;
    private final ComposableFunction3 onPlay;
    private final ValueHolder pendingChannel;
    private final byte kind;

    public SelectLambda(Object target, ComposableFunction2 onEvent, ComposableFunction3 onPlay, ValueHolder pendingChannel, byte kind) {
        this.target = target;
        this.onEvent = onEvent;
        this.onPlay = onPlay;
        this.pendingChannel = pendingChannel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Only kind 5 takes this branch; every other kind takes the close-then-play path.
        if (kind == 5) {
            // value must be a ChannelId here, or the cast throws.
            LiveScreenActions.play(onPlay, (ChannelId) value);
        } else {
            // The close comes before the play, and it runs even when onPlay is null.
            LiveScreenActions.close(onEvent, 8);
            if (onPlay != null) {
                onPlay.invoke(target, value);
            }
        }
        return Unit.INSTANCE;
    }
}
