/*
 * An effect block that moves focus to the selected channel's row through
 * LiveEffectOps.requestFocus, but only when a channel is selected and no saved position applies.
 * copy rebuilds it with the same captured values for each new completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ChannelColumn's selection effect (keyed on the selected channel and whether a saved position is
 * being restored): the selected channel's row (it carries the list's focus requester) takes the focus.
 */
public final class ChannelEffect2 extends LiveBlock {
    private final boolean noSavedPosition;
    private final Long selectedChannelId;
    private final ListState listState;
    private final Tint listFocusRequester;

    public ChannelEffect2(boolean noSavedPosition, Long selectedChannelId, ListState listState, Tint listFocusRequester, Continuation completion) {
        super(completion);
        this.noSavedPosition = noSavedPosition;
        this.selectedChannelId = selectedChannelId;
        this.listState = listState;
        this.listFocusRequester = listFocusRequester;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        return new ChannelEffect2(noSavedPosition, selectedChannelId, listState, listFocusRequester, completion);
    }

    @Override
    protected Object run(Continuation continuation) {
        // No selection, or a saved position being restored, ends the block at once with Unit:
        // selectedChannelId 7 with noSavedPosition false does nothing.
        if (selectedChannelId == null || !noSavedPosition) {
            return Unit.INSTANCE;
        }
        return LiveEffectOps.requestFocus(listFocusRequester, continuation);
    }
}
