/*
 * A back callback that pops the controller's back stack on every invoke and returns Unit. The pop
 * happens whatever kind was stored.
 */
package unnamed;

import kotlin.Unit;

/**
 * The shell-less destinations' back callbacks (NavHostContent): 0 backup transfer, 1 the account
 * page, 2 and 3 stream diagnostics (its key handler's and its shortcut row's back).
 */
public final class NavControllerCallback implements Provider3 {
    private final NavController controller;
    private final byte kind;

    public NavControllerCallback(NavController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The Boolean saying whether anything was popped is discarded.
        NavController.popBackStack(controller);
        return Unit.INSTANCE;
    }
}
