/*
 * Coroutine base that pins its context to EmptyArray.INSTANCE. getContext always returns that
 * object, and the constructor calls CoroutineErrors.fail for a continuation whose context is any
 * other object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedSuspensionCoroutine extends BaseCoroutine {
    public RestrictedSuspensionCoroutine(Continuation continuation) {
        super(continuation);
        // A null continuation skips the context check.
        if (continuation == null) {
            return;
        }
        // Identity comparison, so only that exact instance is accepted.
        if (continuation.getContext() != EmptyArray.INSTANCE) {
            CoroutineErrors.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyArray.INSTANCE;
    }
}
