/*
 * Shows the refresh confirmation dialog during composition: the title and both button labels are
 * read as string resources through the composer, and the dialog gets the given focus requester.
 * The confirm action hides the dialog by setting the visibility state to false and then asks the
 * view model to refresh; cancel only hides it.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/** The playlist and guide page's "refresh now" confirmation: confirm refreshes the playlist, both buttons close it. */
public final class ConfirmDialogContent implements ComposableFunction2 {
    private final SettingsViewModel viewModel;
    private final FocusRequester focus;
    private final MutableValue visible;

    public ConfirmDialogContent(SettingsViewModel viewModel, CoroutineScope scope, FocusRequester focus, MutableValue visible, MutableValue info) {
        this.viewModel = viewModel;
        this.focus = focus;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Hiding comes before refreshData, so the dialog is already marked hidden even if the
        // refresh call throws.
        Refresher confirm = new Refresher() {
            @Override public Object invoke() {
                visible.setValue(Boolean.FALSE);
                viewModel.refreshData();
                return Unit.INSTANCE;
            }
        };
        Refresher cancel = new Refresher() {
            @Override public Object invoke() {
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        };
        // Both actions are recreated on every composition pass, each closing over the same
        // visibility state.
        AlertDialog.show(ComposeUtil.stringResource(R.string.settings_refresh_confirm, composer), null, null,
                new DialogAction(ComposeUtil.stringResource(R.string.live_refresh_confirm, composer), confirm),
                new DialogAction(ComposeUtil.stringResource(R.string.live_cancel, composer), cancel), focus, null, null, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
