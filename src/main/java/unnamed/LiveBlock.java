/*
 * Supplies the coroutine plumbing for a launched effect's body. invoke makes a fresh copy per
 * launch through create and copy, then drives it with invokeSuspend, which calls run at most once
 * per copy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The Live screen's launched effects (LaunchedEffect blocks): a suspend lambda over the effect's
 * scope whose body is one call of {@link #run}; a body that suspends is resumed once and ends.
 */
public abstract class LiveBlock extends SuspendBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Stays 0 until run has been called, then 1; it starts at 0 in every copy that create makes.
     */
    private int label;

    protected LiveBlock(Continuation completion) {
        super(2, completion);
    }

    /** The same effect with its captured values over a new completion. */
    protected abstract LiveBlock copy(Continuation completion);

    /** The body; returns COROUTINE_SUSPENDED when it suspended on {@code continuation}. */
    protected abstract Object run(Continuation continuation);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return copy(completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LiveBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // When a suspended run resumes, invokeSuspend is called again. Label 1 then skips the body
        // so it does not start over, and throwOnFailure above rethrows any failure from the
        // suspension.
        if (label == 0) {
            label = 1;
            Object outcome = run(this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
