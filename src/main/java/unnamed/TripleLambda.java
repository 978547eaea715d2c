/*
 * A no-argument callback built with the dialog's event sink and two holders; invoke sends its
 * events through onEvent and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * Kind 7: the Live refresh dialog's confirm: the playlist's channels sync again (PlaylistReloaded)
 * and the dialog closes.
 */
public final class TripleLambda implements Provider3 {
    private final ComposableFunction2 onEvent;
    private final ValueHolder3 uiState;
    private final ValueHolder3 focusTarget;
    private final byte kind;

    public TripleLambda(ComposableFunction2 onEvent, ValueHolder3 uiState, ValueHolder3 focusTarget, byte kind) {
        this.onEvent = onEvent;
        this.uiState = uiState;
        this.focusTarget = focusTarget;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The reload event goes out before the close call, both through the same onEvent, and
        // close receives 7, the same number as this callback's kind.
        LiveScreenActions.send(onEvent, PlaylistReloaded.INSTANCE);
        LiveScreenActions.close(onEvent, 7);
        return Unit.INSTANCE;
    }
}
