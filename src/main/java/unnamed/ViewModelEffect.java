/*
 * Returned from a DisposableEffect body. Kind 0 returns a result whose dispose calls stopWatching,
 * so nothing stops when the effect starts, only when it is disposed.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * DisposableEffect bodies keyed on the Live view model. Kind 0: when the screen leaves composition
 * (or gets another view model) the mini preview this model started stops (LiveViewModel.stopWatching).
 * Kind 1 is the channel column's back-to-groups callback (its watcher, SuspendEffect 28, never calls it).
 */
public final class ViewModelEffect implements DatabaseTask {
    private final LiveViewModel viewModel;
    private final byte kind;

    public ViewModelEffect(LiveViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object disposableEffectScope) {
        if (kind == 1) {
            return kotlin.Unit.INSTANCE;
        }
        if (kind != 0) {
            // Any kind other than 0 and 1 throws at once instead of returning an effect result.
            throw new IllegalStateException("ViewModelEffect kind " + kind);
        }
        return (DisposableEffectResult) viewModel::stopWatching;
    }
}
