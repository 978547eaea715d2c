/*
 * Suspension frame for ChannelSource.process: invokeSuspend stores the resumed value in result,
 * flags label, and re-enters process with a null first argument and this frame.
 */
package unnamed;

public final class ChannelContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final ChannelSource this$0;

    public ChannelContinuation(ChannelSource channelSource, ContinuationHandle completion) {
        super(completion);
        this.this$0 = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.this$0.process(null, this);
    }
}
