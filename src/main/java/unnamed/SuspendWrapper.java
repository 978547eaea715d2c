package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public final FlowSource helper;
    public int label;
    public Object result;

    public SuspendWrapper(FlowSource source, Continuation continuation) {
        super(continuation);
        this.helper = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.collect(null, this);
    }
}
