/*
 * A navigation callback that picks, by one captured flag, between going home with the back stack
 * cleared and going back one screen.
 */
package unnamed;

import kotlin.Unit;

/**
 * The backup-transfer screen's finish (NavHostContent kind 4, callback kind 3) with the route's
 * restore flag: after a restore home opens with the back stack cleared (the data changed under
 * every screen); after an export back.
 */
public final class FlagNavAction implements Provider3 {
    private final boolean flag;
    private final NavController controller;
    private final byte kind;

    public FlagNavAction(boolean flag, NavController controller, byte kind) {
        this.flag = flag;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The flag is fixed when the callback is built, so one instance always takes the same
        // path.
        if (flag) {
            ShellLessScreensKt.navigateClearing(controller, HomeRoute.INSTANCE);
        } else {
            NavController.popBackStack(controller);
        }
        return Unit.INSTANCE;
    }
}
