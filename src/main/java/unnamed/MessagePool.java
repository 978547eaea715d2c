/*
 * Wraps an Android Handler so that callers get messages inside PooledMessage wrappers taken from
 * one static pool shared by every instance. The other methods pass posting, sending and removal
 * straight to the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {
    /**
     * Starts with capacity 50; every access synchronizes on the list itself.
     */
    public static final ArrayList pool;
    public final Handler handler;

    static {
        pool = new ArrayList(50);
    }

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage message;
        ArrayList lock = MessagePool.pool;
        // Takes the most recently added wrapper, so reuse is last in, first out; an empty pool
        // yields a new wrapper.
        synchronized(lock) {
            // Reuse a pooled wrapper if one is free.
            message = MessagePool.pool.isEmpty() ? new PooledMessage() : ((PooledMessage)MessagePool.pool.remove(MessagePool.pool.size() - 1));
        }

        return message;
    }

    public final PooledMessage obtainMessage(int what) {
        PooledMessage message = MessagePool.obtain();
        // The wrapper's message field is assigned on every obtain, so each caller gets a fresh
        // handler Message.
        message.message = this.handler.obtainMessage(what);
        return message;
    }

    public final PooledMessage obtainMessageWithArgs(int what, int arg1, int arg2) {
        PooledMessage message = MessagePool.obtain();
        message.message = this.handler.obtainMessage(what, arg1, arg2);
        return message;
    }

    public final PooledMessage obtainMessageWithObject(int what, Object obj) {
        PooledMessage message = MessagePool.obtain();
        message.message = this.handler.obtainMessage(what, obj);
        return message;
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final void removeAllCallbacks() {
        // A null token removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void removeMessages(int what) {
        // A what code of 0 is refused here.
        ArgumentChecks.checkArgument(!(what == 0));
        this.handler.removeMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }
}
