/*
 * Base type whose transform ignores both arguments and returns the receiver.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RequestHolder {
    public Object transform(SuspendBlock measureScope, Continuation continuation) {
        return this;
    }
}
