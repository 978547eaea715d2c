/*
 * Adapts a plain Runnable into a DelayedTask: run forwards straight to the wrapped Runnable, and
 * toString describes the task.
 */
package unnamed;

public final class RunnableTask extends DelayedTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable task = this.task;
        // Appends the task's simple class name, its MovieMapper.hexAddress value and delayMillis,
        // then Blocking when periodic is true and Non-blocking when it is false.
        return HashCombiner.concat(builder.append(task.getClass().getSimpleName()).append('@').append(MovieMapper.hexAddress(task)).append(", ").append(this.delayMillis)
                .append(", "), this.periodic ? "Blocking" : "Non-blocking", ']');
    }
}
