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
}
