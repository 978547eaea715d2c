/*
 * Resumption state for the suspending SettingsViewModel.checkConnectivity call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsViewModel viewModel;

    public SuspendContinuation3(SettingsViewModel settingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed, so
        // checkConnectivity, re-entered with it, continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkConnectivity(this);
    }
}
