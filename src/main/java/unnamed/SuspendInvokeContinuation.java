/*
 * Continuation that lets StreamHealthChecker.runExclusive suspend and resume, keeping the resumed
 * result and a label and re-entering runExclusive with itself on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public final StreamHealthChecker checker;
    public Object result;
    public int label;

    public SuspendInvokeContinuation(StreamHealthChecker checker, ContinuationImpl continuation) {
        super(continuation);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits.
        this.label = this.label | Integer.MIN_VALUE;
        return this.checker.runExclusive(0L, 0L, null, 0L, this);
    }
}
