/*
 * Pointer-input handler that, for a positive delay, runs a helper built from its scope, enabled
 * flag, callback and delay, and otherwise returns at once.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DelayedPointerHandler implements PointerInputEventHandler {
    public final long delayMillis;
    public final boolean enabled;
    public final wf2 handler;

    public DelayedPointerHandler(long delayMillis, boolean enabled, wf2 handler) {
        this.delayMillis = delayMillis;
        this.enabled = enabled;
        this.handler = handler;
    }

    @Override
    public final Object invoke(xv5 scope, k41 continuation) {
        long delay = this.delayMillis;
        if (delay <= 0) {
            return m88.a;
        }
        Object result = xt7.d(scope, null, null, new sq5(scope, this.enabled, this.handler, delay), continuation, 7);
        // A suspension marker is passed back so the caller suspends; any finished result becomes
        // the shared m88.a value.
        return result == e61.COROUTINE_SUSPENDED ? result : m88.a;
    }
}
