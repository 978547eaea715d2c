/*
 * Continuation frame for ByteSwitchFlow.collect: on resume it stores the value in result, sets the
 * top bit of label and calls collect again with a null first argument and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapperGs extends ContinuationImpl {
    public final ByteSwitchFlow helper;
    public int label;
    public Object result;

    public SuspendWrapperGs(ByteSwitchFlow byteSwitchFlow, Continuation continuation) {
        super(continuation);
        this.helper = byteSwitchFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.collect(null, this);
    }
}
