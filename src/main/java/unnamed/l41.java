/*
 * Base for hand-written coroutine state machines. The runtime resumes by calling invokeSuspend,
 * which is final here and forwards to t.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl under the name the Java state machines extend; t is invokeSuspend. */
public abstract class l41 extends ContinuationImpl {
    public l41(Continuation completion) {
        super(completion);
    }

    /**
     * Gets the resumed result as it arrives, which may still be a failure value that the subclass
     * must handle itself.
     */
    public abstract Object t(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return t(result);
    }
}
