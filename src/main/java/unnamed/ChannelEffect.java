/*
 * A restartable effect block that hands its category key, list state and saved key to
 * LiveEffectOps.restoreGroupScroll when run. copy builds a fresh block with the same captured
 * values for each new completion, so the effect can be started again.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * ChannelColumn's group effect (kind 12, keyed on the category key): a new category scrolls the
 * channel list to its top; the saveable state remembers the key the position belongs to, so a
 * recreated screen on the same category keeps its place.
 */
public final class ChannelEffect extends LiveBlock {
    private final String groupKey;
    private final ListState listState;
    private final ValueHolder3 savedKey;
    private final byte kind;

    public ChannelEffect(String groupKey, ListState listState, ValueHolder3 savedKey, Continuation completion, byte kind) {
        super(completion);
        this.groupKey = groupKey;
        this.listState = listState;
        this.savedKey = savedKey;
        this.kind = kind;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        return new ChannelEffect(groupKey, listState, savedKey, completion, kind);
    }

    @Override
    protected Object run(Continuation continuation) {
        // Whatever restoreGroupScroll returns, including a suspension, goes back to the caller
        // unchanged.
        return LiveEffectOps.restoreGroupScroll(groupKey, listState, savedKey, continuation);
    }
}
