/*
 * Holds a job and a work queue across a suspension of ChannelLoader.awaitCollect. When resumed, it
 * records the result, sets the sign bit of flags and calls awaitCollect again, passing itself.
 */
package unnamed;

public final class LoadContinuation2 extends ContinuationStep {
    public final ChannelLoader this$0;

    public TaskHandle job;
    public WorkQueue queue;

    public Object result;

    public int flags;

    public LoadContinuation2(ChannelLoader loader, ContinuationStep step) {
        super(step);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this$0.awaitCollect(null, this);
    }
}
