/*
 * Runs a settings action as a no-argument callback: invoke asks the view model for an update check
 * and returns Unit, whatever kind holds.
 */
package unnamed;

/** An about-page action on the settings view model. Kind 0: the update row asks for an update check. */
public final class SettingsActionLambda implements Provider3 {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public SettingsActionLambda(SettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        viewModel.checkForUpdate();
        return kotlin.Unit.INSTANCE;
    }
}
