/*
 * Exposes the CompositionLocal behind LocalViewModelStoreOwner, wrapped in a ComposeValue. It
 * obtains the local by calling provides with a placeholder owner and reading the compositionLocal
 * of the resulting ProvidedValue.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/** LocalViewModelStoreOwner's composition local (read from the ProvidedValue it makes). */
public final class LocalOwnerHolder {
    private LocalOwnerHolder() { }

    /**
     * A placeholder owner whose store getter builds a new, empty ViewModelStore on every call.
     */
    private static final ViewModelStoreOwner NONE = () -> new ViewModelStore();

    public static final ComposeValue local = new ComposeValue(
            androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.provides(NONE).getCompositionLocal());
}
