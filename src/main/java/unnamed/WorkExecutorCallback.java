/*
 * Handles a stopped work item by handing the executor a StopWorkRunnable. The runnable is built
 * from the work database, the schedulers, the processor and the work id. The stop therefore runs
 * on the executor, not inside this call, and the boolean argument is not passed on.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutorCallback implements WorkCallback {
    public final Executor executor;
    public final WorkDatabase workDatabase;
    public final List schedulers;
    public final Processor workProcessor;

    public WorkExecutorCallback(Executor executor, WorkDatabase workDatabase, List list, Processor processor) {
        this.executor = executor;
        this.workDatabase = workDatabase;
        this.schedulers = list;
        this.workProcessor = processor;
    }

    @Override
    public final void onWorkStopped(WorkId workId, boolean z) {
        this.executor.execute(new StopWorkRunnable(this.workDatabase, workId, this.schedulers, this.workProcessor, (byte) 5));
    }
}
