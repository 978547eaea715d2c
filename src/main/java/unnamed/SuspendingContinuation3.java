/*
 * Continuation whose invokeSuspend records the resumed value and hands control back to the owner's
 * resumeState, passing itself.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
    public boolean resultSet;
    public CoroutineJob2 job;
    public Object result;
    public final CoroutineOwner owner;
    public int suspendState;

    public SuspendingContinuation3(CoroutineOwner coroutineOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so 1
        // becomes 0x80000001.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.resumeState(null, this);
    }
}
