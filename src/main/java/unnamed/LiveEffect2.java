/*
 * Runs one focus step of the Live screen as a block that can be restarted. When run, it reads the
 * current target from focusTarget. If there is a target, it scrolls listState to the target's
 * index and asks focusRequester for the focus, through LiveEffectOps.scrollAndFocus. copy builds a
 * fresh instance over the same requester, holder, list and group state with a new completion, so
 * each run reads whatever target the holder has at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * LiveScreen's focus-target effect (kind 3, keyed on the target): the channel list scrolls to the
 * target row (ChannelInfoHolder: a channel and its index, set after a quick-menu action or a
 * dialog) and the row takes the focus.
 */
public final class LiveEffect2 extends LiveBlock {
    private final Tint focusRequester;
    private final ValueHolder3 focusTarget;
    private final ListState listState;
    private final GroupFocusState groupFocus;
    private final byte kind;

    public LiveEffect2(Tint focusRequester, ValueHolder3 focusTarget, ListState listState, GroupFocusState groupFocus, Continuation completion, byte kind) {
        super(completion);
        this.focusRequester = focusRequester;
        this.focusTarget = focusTarget;
        this.listState = listState;
        this.groupFocus = groupFocus;
        this.kind = kind;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        return new LiveEffect2(focusRequester, focusTarget, listState, groupFocus, completion, kind);
    }

    @Override
    protected Object run(Continuation continuation) {
        ChannelInfoHolder target = (ChannelInfoHolder) focusTarget.getValue();
        // With no target set the block finishes at once, with no scroll and no focus request.
        if (target == null) {
            return Unit.INSTANCE;
        }
        // A target index of -1 (the quick menu's channel not found among the loaded items) skips
        // the scroll but still requests the focus.
        return LiveEffectOps.scrollAndFocus(listState, target.index, focusRequester, continuation);
    }
}
