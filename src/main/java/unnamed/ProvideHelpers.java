/*
 * Static helper that reads the ViewModelStoreOwner from the current composition for Java callers.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** LocalViewModelStoreOwner.current. */
public final class ProvideHelpers {
    private ProvideHelpers() { }

    /**
     * The untyped composer is unwrapped first, and 0 is passed as the change flags.
     */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Object composer) { return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(Composer.unwrap(composer), 0); }
}
