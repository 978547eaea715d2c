/*
 * A base class that binds each subclass instance to one coroutine EventLoop, fixed at
 * construction.
 */
package unnamed;

import kotlinx.coroutines.EventLoop;

/** A thread's coroutine event loop (kotlinx.coroutines' EventLoop). */
public abstract class ThreadLoop {
    public final EventLoop loop;

    protected ThreadLoop(EventLoop loop) {
        this.loop = loop;
    }
}
