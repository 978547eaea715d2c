/*
 * Coroutine context element that carries a ContextDelegate under the one static Key shared by
 * every instance. plus, minusKey and get are handed to ScopeFactory helpers, so combining and
 * lookup follow those helpers. fold treats this element as a one-element context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextElement implements CoroutineElement {
    public static final KeyObject Key;
    public final ContextDelegate delegate;

    static {
        KeyObject keyObject2 = new KeyObject((byte) 9);
        Key = keyObject2;
    }

    public ContextElement(ContextDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object fold(SuspendFunction2 suspendFunction2, Object obj) {
        // Folding a single element applies the operation once, to the initial accumulator and this
        // element.
        return suspendFunction2.invoke(obj, this);
    }

    @Override // CoroutineElement
    public final CoroutineContext minusKey(t51 key) {
        return ScopeFactory.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return ScopeFactory.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineElement get(t51 key) {
        return ScopeFactory.get(this, key);
    }

    @Override // CoroutineElement
    public final t51 getKey() {
        return Key;
    }
}
