/*
 * Holds a singleton and a lazily built SharedState; PUBLICATION mode may run the initializer
 * concurrently but keeps one value.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class SharedHolder {
    public static final SharedHolder instance = new SharedHolder();
    public static final LazyHolder lazyValue = LayoutUtils.lazy(LazyThreadSafetyMode.PUBLICATION, BuiltInsFactory.sharedState);

    public static SharedState getLazyValue() {
        return (SharedState) lazyValue.getValue();
    }
}
