/*
 * Subclasses pass their message straight through. As a CancellationException, it ends a coroutine
 * as cancelled rather than as a failure.
 */
package unnamed;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

/** Compose runtime's PlatformOptimizedCancellationException (a CancellationException without a stack trace) under the name the copies extend. */
public abstract class ScopeCancelledException extends PlatformOptimizedCancellationException {
    public ScopeCancelledException(String message) {
        super(message);
    }
}
