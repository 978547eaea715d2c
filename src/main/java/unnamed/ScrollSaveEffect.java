/*
 * A DisposableEffect body that, for kind 4, returns a dispose action writing the list's first
 * visible item index and offset to the view model. Any other kind throws.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * DisposableEffect bodies of the Live screen. Kind 4: when the channel list leaves composition its
 * scroll position goes to the view model (savedScrollPosition), which the screen reads once when
 * it is composed again.
 */
public final class ScrollSaveEffect implements DatabaseTask {
    private final LiveViewModel viewModel;
    private final ListState listState;
    private final byte kind;

    public ScrollSaveEffect(LiveViewModel viewModel, ListState listState, byte kind) {
        this.viewModel = viewModel;
        this.listState = listState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object disposableEffectScope) {
        if (kind != 4) {
            throw new IllegalStateException("ScrollSaveEffect kind " + kind);
        }
        LazyListState state = (LazyListState) ComposeValue.real(listState);
        // Index and offset are read inside the dispose lambda, so they describe the list as it
        // leaves composition, not as it was when the effect started.
        return (DisposableEffectResult) () -> viewModel.savedScrollPosition = new ScrollPosition(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
    }
}
