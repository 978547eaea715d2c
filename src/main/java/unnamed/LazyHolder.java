/*
 * Adapts any kotlin.Lazy by forwarding getValue and isInitialized, so when and how the value is
 * first computed is decided by the wrapped Lazy.
 */
package unnamed;

import kotlin.Lazy;

/** kotlin.Lazy under the name the Java files use; delegates to a real Lazy. */
public final class LazyHolder implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyHolder(Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
