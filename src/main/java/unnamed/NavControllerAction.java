/*
 * Runs one navigation, chosen by byte kind, against the held controller and returns Unit, so it
 * fits a no-argument callback slot. The switch is re-evaluated on every invoke.
 */
package unnamed;

import kotlin.Unit;

/**
 * The shell-less destinations' callbacks over the nav host's controller (NavHostContent), by kind:
 * 23 onboarding finished (home, the onboarding entry dropped), 24 and 28 restore a backup
 * (BackupTransferRoute(restore = true)), 25, 27 and 29 back (27: the add-playlist form saved).
 */
public final class NavControllerAction implements Provider3 {
    private final NavController controller;
    private final byte kind;

    public NavControllerAction(NavController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 23: ShellLessScreensKt.navigateClearing(controller, HomeRoute.INSTANCE); break;
            case 24: case 28: NavController.navigate(controller, new BackupTransferRoute(true)); break;
            // This is a catch-all: any kind other than 23, 24 or 28, listed or not, pops the back
            // stack, and the Boolean result is dropped.
            default: NavController.popBackStack(controller); break;
        }
        return Unit.INSTANCE;
    }
}
