/*
 * Continuation for a suspended wp.b call. Resuming stores the result in value, sets label's sign
 * bit and re-enters b with a null first argument and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation2 extends ContinuationImpl {
    public Object value;
    public int label;
    public final wp owner;

    public SuspendInvokeContinuation2(wp owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        value = input;
        label |= Integer.MIN_VALUE;
        return owner.b(null, this);
    }
}
