/*
 * Continuation that lets ResumableStep.invokeSuspend suspend and resume, keeping the resumed
 * result and a label and re-entering the step with itself on resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendMContinuation extends ContinuationImpl {
    public final ResumableStep step;
    public Object result;
    public int label;

    public SuspendMContinuation(ResumableStep step, Continuation continuation) {
        super(continuation);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits.
        this.label = this.label | Integer.MIN_VALUE;
        return this.step.invokeSuspend(null, this);
    }
}
