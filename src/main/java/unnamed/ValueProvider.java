/*
 * The returned Lazy calls the provider once, on the first get, and returns that same instance
 * afterwards.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** Dagger's DoubleCheck.lazy under the name ServiceFactory calls: a Lazy over a container provider. */
public interface ValueProvider {
    static Lazy<Object> of(Provider<Object> provider) { return DoubleCheck.lazy(provider); }
}
