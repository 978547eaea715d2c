package unnamed;

public final class ChannelContinuation2 extends ContinuationBase {
    public ChannelHandler handler;
    public Object result;
    public int label;

    public ChannelContinuation2(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value so the suspend function can read it when it re-enters with this
        // continuation.
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function.
        label |= Integer.MIN_VALUE;
        return AttributeParser.parse(null, 0.0f, this);
    }
}
