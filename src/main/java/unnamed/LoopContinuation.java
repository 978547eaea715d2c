/*
 * Saves the state of a suspended de2.u0 call. Resuming stores the result in value, sets the sign
 * bit of label and re-enters u0 with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoopContinuation extends ContinuationImpl {
    public long index;
    public int label;
    public final de2 source;
    public Object value;

    public LoopContinuation(de2 source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        value = input;
        label |= Integer.MIN_VALUE;
        return source.u0(0L, 0L, this);
    }
}
