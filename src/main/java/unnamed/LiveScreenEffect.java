/*
 * The coroutine body of the Live screen's start-up effect. create and invoke build a fresh
 * instance for each launch and run it at once. The body sets the shared showInfoPane holder to
 * true without ever suspending, so a launch finishes in the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Live screen's start-up effect (LaunchedEffect(Unit) in LiveScreen). Kind 0: shows the info
 * pane once the screen is composed (it starts hidden so the first frame only lays out the lists).
 */
public final class LiveScreenEffect extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ValueHolder3 showInfoPane;
    private final byte kind;

    public LiveScreenEffect(ValueHolder3 showInfoPane, Continuation completion, byte kind) {
        super(2, completion);
        this.showInfoPane = showInfoPane;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LiveScreenEffect(showInfoPane, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the copy made by create, so each launch works on its own instance and not on this
        // one.
        return ((LiveScreenEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Kind 0 is the only kind with a body; any other kind throws.
        if (kind != 0) {
            throw new IllegalStateException("LiveScreenEffect kind " + kind);
        }
        showInfoPane.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
