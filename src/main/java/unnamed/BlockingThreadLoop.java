/*
 * Wraps an event loop bound to the given thread in ThreadLoop.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;

/** The event loop that runs blocking on its thread (kotlinx.coroutines' BlockingEventLoop). */
public final class BlockingThreadLoop extends ThreadLoop {
    public BlockingThreadLoop(Thread thread) {
        super(new BlockingEventLoop(thread));
    }
}
