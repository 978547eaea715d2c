/*
 * Runs the suspend body chosen by kind; for kind 11 it asks the target FocusRequester for focus
 * once and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** The programme dialog's LaunchedEffect body (kind 11): its first button takes focus when the dialog opens. */
public final class StateCoroutine implements SuspendFunction2 {
    public final Object target;
    public final byte kind;

    public StateCoroutine(Object target, Object completion, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Any kind other than 11 fails with IllegalStateException naming the kind, so a new kind
        // needs its own branch before this line; the cast below throws if target is not a
        // FocusRequester.
        if (kind != 11) throw new IllegalStateException("StateCoroutine kind " + kind);
        ((FocusRequester) target).requestFocus();
        return Unit.INSTANCE;
    }
}
