/*
 * Continuation that stores whatever result it is resumed with into value and clears delegate
 * through setValue; its context is always EmptyArray.INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class MutableStateHolder implements Continuation {
    public Frame lastValue;
    public Continuation delegate;
    public Object value;

    @Override
    public final CoroutineContext getContext() {
        return EmptyArray.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        setValue(result);
    }

    public final void setValue(Object value) {
        this.delegate = null;
        this.value = value;
    }
}
