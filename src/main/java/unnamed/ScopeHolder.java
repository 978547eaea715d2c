/*
 * A coroutine body that asks the stored requester for focus in one synchronous step and then
 * returns. kind travels into each copy created for a new completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The radio screen's LaunchedEffect(Unit): focuses the category column's first row (the requester), once the screen is shown. Kind 14 is the one the screen builds. */
public final class ScopeHolder extends SuspendBlock implements Function2<Object, Object, Object> {
    public final CoroutineScopeRef requester;
    public final byte kind;

    public ScopeHolder(CoroutineScopeRef requester, Continuation completion, byte kind) {
        // Arity 2 fits the (scope, continuation) call a launched effect makes.
        super(2, completion);
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ScopeHolder(requester, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body never suspends, so invoke returns Unit once focus has been requested.
        return ((ScopeHolder) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the requester is touched.
        kotlin.ResultKt.throwOnFailure(result);
        requester.focus();
        return kotlin.Unit.INSTANCE;
    }
}
