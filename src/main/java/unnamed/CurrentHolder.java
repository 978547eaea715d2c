package unnamed;

/**
 * Gives each thread its own lazily created loop.
 */
public abstract class CurrentHolder {

	public static final ThreadLocal threadLocal = new ThreadLocal<>();

	// Returns the loop bound to the calling thread, creating it on first use.
	public static ThreadLoop current() {
		ThreadLocal threadLocal = CurrentHolder.threadLocal;
		ThreadLoop loop = (ThreadLoop) threadLocal.get();
		if (loop == null) {
			// The loop is bound to the thread that first asks, and later calls on that thread
			// return the same instance.
			loop = new BlockingThreadLoop(Thread.currentThread());
			threadLocal.set(loop);
		}
		return loop;
	}
}
