/*
 * Base for suspend lambdas that adds other entry points onto SuspendLambda's own. The standard
 * create is overridden to forward to a completion-first overload, and runStep calls invokeSuspend
 * directly.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** A suspend lambda (kotlin's SuspendLambda): the blocks handed to LaunchedEffect and transforms. */
public abstract class SuspendBlock extends SuspendLambda {
    protected SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A composable content block the home screen holds in this type (its logo row): invoke(composer, changed). */
    public void render(Object composer, int changed) {
        ((kotlin.jvm.functions.Function2) this).invoke(composer, changed);
    }

    /** The copy step under the shape some blocks declare it (completion first: SuspendAction2). */
    public Continuation create(Continuation completion, Object value) {
        // A subclass that overrides this completion-first form intercepts every create, because
        // the standard overload below routes here.
        return super.create(value, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Swaps the arguments so the coroutine machinery's call reaches the completion-first
        // overload.
        return create(completion, value);
    }

    /** Runs the body (invokeSuspend) under the name some blocks call it (SuspendAction2). */
    public Object runStep(Object result) {
        // Runs the body on this instance itself, without making a copy through create first.
        return invokeSuspend(result);
    }
}
