/*
 * Supplies the forced-update overlay body as a two-argument composable lambda. Each invoke draws
 * ForcedUpdateContent with the stored message, sends update to the view model's startUpdate and
 * close to onClose, and returns kotlin's Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The forced update's content (kind 0): notes, update (starts the download) and close. */
public final class UpdateContentLambda implements Function2<Object, Object, Object> {
    private final UpdateAvailable value;
    private final String message;
    private final UpdateViewModel viewModel;
    private final Function0<?> onClose;
    private final FocusHandle focus;
    private final int kind;

    public UpdateContentLambda(UpdateAvailable value, String message, UpdateViewModel viewModel, Function0<?> onClose, FocusHandle focus, int kind) {
        this.value = value;
        this.message = message;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.focus = focus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // focus must carry a FocusRequester, or the cast throws ClassCastException. The composer
        // is unwrapped to Compose's own, and 0 is passed as the changed mask.
        UpdateScreensKt.ForcedUpdateContent(message, () -> { viewModel.startUpdate(); return Unit.INSTANCE; },
                () -> { onClose.invoke(); return Unit.INSTANCE; },
                (androidx.compose.ui.focus.FocusRequester) ComposeValue.real(focus), Composer.unwrap(composer), 0);
        return Unit.INSTANCE;
    }
}
