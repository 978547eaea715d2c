/*
 * Keeps a collector, job, runner and stage across a suspension of StageRunner.run. When resumed,
 * it records the result, sets the sign bit of flags and runs the stage runner again.
 */
package unnamed;

public final class SuspendCallState extends ContinuationStep {
    public final StageRunner this$0;

    public ValueCollector collector;
    public TaskHandle job;
    public StageRunner lastRunner;
    public RunStage stage;

    public Object result;

    public int flags;

    public SuspendCallState(StageRunner runner, Continuable continuable) {
        super(continuable);
        this.this$0 = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        StageRunner.run(this.this$0, null, this);
        // The value of run is dropped, so this resume always reports suspended, whatever run
        // produced.
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
