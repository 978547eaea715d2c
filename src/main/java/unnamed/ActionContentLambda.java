/*
 * A composable body that draws one of two update-screen contents by kind and casts the untyped
 * captures a, b and c to the types that kind expects. The caller fixes which objects a, b and c
 * hold for each kind, so a mismatch only surfaces as a ClassCastException when the body is
 * invoked. Both branches first unwrap the focus handle into a Compose FocusRequester and pass it
 * to the content they draw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Contents with actions: kind 2 the missing install permission (launcher, state, model, focus:
 * opens the state's settings intent), kind 3 a failure (state, model, onClose, focus: try again
 * checks for the update again).
 */
public final class ActionContentLambda implements Function2<Object, Object, Object> {
    private final Object a;
    private final Object b;
    private final Object c;
    private final FocusHandle focus;
    private final int kind;

    public ActionContentLambda(Object a, Object b, Object c, FocusHandle focus, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.focus = focus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The requester is unwrapped once per call and shared by whichever branch runs.
        androidx.compose.ui.focus.FocusRequester requester = (androidx.compose.ui.focus.FocusRequester) ComposeValue.real(focus);
        // Every kind other than 2 takes the failure branch, so kind 3 is never tested explicitly.
        if (kind == 2) {
            ResultLauncher launcher = (ResultLauncher) a;
            InstallPermissionRequired state = (InstallPermissionRequired) b;
            // The intent is read from state when the button is clicked, not when the content is
            // built.
            UpdateScreensKt.PermissionContent(() -> { launcher.launch(state.getIntent()); return Unit.INSTANCE; }, requester, Composer.unwrap(composer), 0);
        } else {
            UpdateFailed state = (UpdateFailed) a;
            UpdateViewModel viewModel = (UpdateViewModel) b;
            Function0<?> onClose = (Function0<?>) c;
            // Retry calls check on the view model, and close forwards to onClose. Both wrappers
            // return Unit, as Function0 requires.
            UpdateScreensKt.FailedContent(state.getError(), () -> { viewModel.check(); return Unit.INSTANCE; },
                    () -> { onClose.invoke(); return Unit.INSTANCE; }, requester, Composer.unwrap(composer), 0);
        }
        return Unit.INSTANCE;
    }
}
