/*
 * Resumable frame for ResumeOwner.runResume. On resumption it keeps the value, sets the top bit of
 * resultFlags, and calls runResume again with 0 and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {

    public final ResumeOwner owner;
    public Object result;
    public int resultFlags;
    public int state;

    public ResultContinuation3(ResumeOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.runResume(0, this);
    }
}
