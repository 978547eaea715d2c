/*
 * A coroutine block that sets the live list's no-saved-position flag whenever a channel is
 * pending, then finishes without suspending. copy rebuilds the block with the same captured
 * holders for a new completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * LiveScreen's restore effect (kind 6, keyed on the pending channel and the restore flag): a
 * pending channel (a deep link) focuses its row once the list is fresh; the row opens through the
 * channel opener when clicked.
 */
public final class RestoreEffect extends LiveBlock {
    private final LiveViewModel viewModel;
    private final ValueHolder3 noSavedPosition;
    private final ValueHolder pendingChannel;
    private final byte kind;

    public RestoreEffect(LiveViewModel viewModel, ValueHolder3 noSavedPosition, ValueHolder pendingChannel, Continuation completion, byte kind) {
        super(completion);
        this.viewModel = viewModel;
        this.noSavedPosition = noSavedPosition;
        this.pendingChannel = pendingChannel;
        this.kind = kind;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        // Only the completion changes, so every copy reads and writes the same shared holders.
        return new RestoreEffect(viewModel, noSavedPosition, pendingChannel, completion, kind);
    }

    @Override
    protected Object run(Continuation continuation) {
        // A pending channel means the list is not restored from a saved position.
        if (pendingChannel.getValue() != null && !Boolean.TRUE.equals(noSavedPosition.getValue())) {
            // The flag is written only when it is not already true, which avoids a redundant state
            // write; a null flag counts as not true.
            noSavedPosition.setValue(Boolean.TRUE);
        }
        // The block never suspends, so it completes straight away with Unit.
        return Unit.INSTANCE;
    }
}
