/*
 * A suspend effect that requests focus on a captured requester when it runs.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Focus effects (LaunchedEffect(Unit) { requester.requestFocus() }). Kind 19: the Live screen's
 * options dialog takes focus when it opens.
 */
public final class FocusEffect extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Tint requester;
    private final byte kind;

    public FocusEffect(Tint requester, Continuation completion, byte kind) {
        super(2, completion);
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A new instance per run keeps the same requester and kind.
        return new FocusEffect(requester, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((FocusEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Only kind 19 is handled; any other kind fails when the effect runs, not when it is
        // built.
        if (kind != 19) {
            throw new IllegalStateException("FocusEffect kind " + kind);
        }
        // ComposeValue.real unwraps the Tint into the FocusRequester that ComposeShims asks for
        // focus.
        ComposeShims.requestFocus((FocusRequester) ComposeValue.real(requester));
        return Unit.INSTANCE;
    }
}
