/*
 * Continuation state for a suspending call: fields keep the resumed value, result flags, a list,
 * two owners and several saved positions across suspension. On resume it stores the value, sets
 * the top flag bit and calls ComposeHelpers.failoverRequest again with itself.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public List pendingList;
    public SuspendFunction2 firstOwner;
    public SuspendFunction2 secondOwner;
    public int savedOffset;
    public int savedMark;
    public int savedIndex;
    public int savedCount;
    public int savedLength;

    public SuspendResumeState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return ComposeHelpers.failoverRequest(null, 0, null, null, this);
    }
}
