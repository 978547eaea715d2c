/*
 * Continuation frame that stores the resumed value, sets the sign bit of label and calls
 * SuspendStub.resume again with itself.
 */
package unnamed;

public final class SuspendResultContinuation
extends ContinuationFrame {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit is set and the lower bits are kept, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SuspendStub.resume(null, this);
    }

    public SuspendResultContinuation(ContinuationHandle $completion) {
        super($completion);
    }
}
