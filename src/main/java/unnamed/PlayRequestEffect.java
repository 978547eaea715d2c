/*
 * A one-shot effect body. Each run reads LiveViewModel.playRequest, and if a channel is waiting it
 * clears the request and then plays the channel through LiveScreenActions. copy rebuilds the
 * effect with the same captured values around a new completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * LiveScreen's play-request effect (kind 2, keyed on the request): a channel the typed number
 * resolved to (LiveViewModel.playRequest) plays once: onPlayChannel(stream id, playlist id), and
 * the request is consumed.
 */
public final class PlayRequestEffect extends LiveBlock {
    private final LiveViewModel viewModel;
    private final ComposableFunction3 onPlayChannel;
    private final String groupKey;
    private final ValueHolder pendingChannel;
    private final byte kind;

    public PlayRequestEffect(LiveViewModel viewModel, ComposableFunction3 onPlayChannel, String groupKey, ValueHolder pendingChannel, Continuation completion, byte kind) {
        super(completion);
        this.viewModel = viewModel;
        this.onPlayChannel = onPlayChannel;
        this.groupKey = groupKey;
        this.pendingChannel = pendingChannel;
        this.kind = kind;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        return new PlayRequestEffect(viewModel, onPlayChannel, groupKey, pendingChannel, completion, kind);
    }

    @Override
    protected Object run(Continuation continuation) {
        // A null request means nothing is waiting, and the run simply returns Unit.
        ChannelId channel = (ChannelId) viewModel.playRequest.getValue();
        if (channel != null) {
            // The request is cleared before playing, so a later run of this effect finds null and
            // cannot play the same channel twice.
            viewModel.playRequest.setValue(null);
            LiveScreenActions.play(onPlayChannel, channel);
        }
        return Unit.INSTANCE;
    }
}
