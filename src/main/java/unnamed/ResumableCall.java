/*
 * Continuation frame for a suspending call on ResumableOwner. On resumption it stores the result
 * in value, sets the top bit of resumeState, and hands itself to owner.continueWith, returning
 * whatever that call returns.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public List savedKeys;
    public Object value;

    public int resumeState;

    public final ResumableOwner owner;

    public ResumableCall(ResumableOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // ORing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of
        // resumeState as they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
