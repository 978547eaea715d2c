/*
 * Resumable frame for StateOwner.runStep. On resumption it stores the value, sets the top bit of
 * state, and calls runStep again with a null first argument and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int state;
    public Object result;
    public final StateOwner owner;

    public ContinuationWrapper(StateOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.runStep(null, this);
    }
}
