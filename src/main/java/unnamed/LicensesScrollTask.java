/*
 * Runs as a coroutine body that, once launched, asks the captured requester to take focus and
 * finishes without suspending. invoke builds a fresh copy for each launch through create, carrying
 * over requester and kind, and then runs that copy's body with Unit. Nothing in the body reads
 * kind.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The licenses screen's LaunchedEffect(Unit): focuses the first license row (the requester), once the screen is shown. Kind 18 is the one the screen builds. */
public final class LicensesScrollTask extends SuspendBlock implements Function2<Object, Object, Object> {
    public final CoroutineScopeRef requester;
    public final byte kind;

    public LicensesScrollTask(CoroutineScopeRef requester, Continuation completion, byte kind) {
        super(2, completion);
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LicensesScrollTask(requester, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LicensesScrollTask) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any focus request is made.
        kotlin.ResultKt.throwOnFailure(result);
        requester.focus();
        return kotlin.Unit.INSTANCE;
    }
}
