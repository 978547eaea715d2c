/*
 * A coroutine block that scrolls the channel list back to a saved index once the pages hold enough
 * items. copy rebuilds it around a new continuation with the same captured state, and run does the
 * work in a single pass.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * LiveScreen's scroll restore (keyed on the saved position): once the channel pages hold the saved
 * index, the list scrolls back to it, and the restore is over (the selection effects take over).
 */
public final class ScrollRestoreEffect extends LiveBlock {
    private final ScrollPosition saved;
    private final ChannelPages pages;
    private final ValueHolder3 noSavedPosition;
    private final ListState listState;

    public ScrollRestoreEffect(ScrollPosition saved, ChannelPages pages, ValueHolder3 noSavedPosition, ListState listState, Continuation completion) {
        super(completion);
        this.saved = saved;
        this.pages = pages;
        this.noSavedPosition = noSavedPosition;
        this.listState = listState;
    }

    @Override
    protected LiveBlock copy(Continuation completion) {
        return new ScrollRestoreEffect(saved, pages, noSavedPosition, listState, completion);
    }

    @Override
    protected Object run(Continuation continuation) {
        // There is nothing to do without a position or pages, or while the pages hold too few
        // items. With saved index 40 and 40 items loaded, run returns at once.
        if (saved == null || pages == null || pages.getItemCount() <= saved.index) {
            return Unit.INSTANCE;
        }
        // The holder is set before the scroll starts, so it is already true if the scroll suspends
        // or is cancelled.
        noSavedPosition.setValue(Boolean.TRUE);
        return LiveEffectOps.scrollTo(listState, saved.index, saved.offset, continuation);
    }
}
