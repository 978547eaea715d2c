/*
 * Continuation state for a suspended StageRepository run. resume stores the outcome, sets the top
 * bit of resultLabel and calls the repository's run again with this object.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationStep {
    public StageState context;
    public final StageRepository dispatcher;
    public Object result;
    public int resultLabel;

    public SuspendContinuation5(StageRepository stageRepository, ContinuationStep completion) {
        super(completion);
        this.dispatcher = stageRepository;
    }

    @Override // unnamed.ContinuationStep
    public final Object resume(Object outcome) {
        this.result = outcome;
        // Only the sign bit is ORed in and the low bits are kept: a label of 2 becomes 0x80000002.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.dispatcher.run(this);
    }
}
