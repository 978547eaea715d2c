/*
 * Keeps the suspended state of AutoClosingScope.closeResources. On resume it stores the result,
 * sets label's high bit to mark the resumption and calls closeResources again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AutoClosingScope this$0;

    public ResumeContinuation(AutoClosingScope autoCloser, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = autoCloser;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.closeResources(this);
    }
}
