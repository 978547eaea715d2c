package unnamed;

public final class StreamSaveContinuation extends ContinuationBase {
    public PageSource source;
    public String param;
    public long param2;
    public Object result;
    public int label;

    public StreamSaveContinuation(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE;
        // Re-enters recordSyncFailure with placeholder arguments; the real state travels in this
        // continuation's fields.
        // Reports whatever recordSyncFailure returned: its result, or suspension.
        return MiscHelpers.recordSyncFailure(null, 0L, null, this);
    }
}
