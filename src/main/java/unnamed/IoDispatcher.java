/*
 * Singleton dispatcher that submits every task to the shared scheduler's pool. Its two dispatch
 * methods differ only in the last flag, which is true for yield dispatches.
 */
package unnamed;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE;

    static {
        INSTANCE = new IoDispatcher();
    }

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        SharedScheduler.INSTANCE.pool.submit(runnable, true, false);
    }

    @Override
    public final void dispatchYield(TaskContext context, Runnable runnable) {
        SharedScheduler.INSTANCE.pool.submit(runnable, true, true);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int i) {
        Parallelism.check(i);
        // A request at or above the IO parallelism limit returns this dispatcher unchanged; a
        // smaller one gets a limited view from the base class.
        return i >= PoolLimits.ioParallelism ? this : super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
