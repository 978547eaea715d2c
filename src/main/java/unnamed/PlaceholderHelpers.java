/*
 * Forwarders for Java call sites. resolveViewModel unwraps factory and extras to their real values
 * for ComposeAdapters.viewModel, and spacer passes its arguments straight to LayoutOps.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.reflect.KClass;

/** viewModel(modelClass, owner, factory, extras) and Spacer(modifier). */
public final class PlaceholderHelpers {
    private PlaceholderHelpers() { }

    public static ViewModel resolveViewModel(KClass modelClass, ViewModelStoreOwner owner, ContextLocals3 factory, ContextLocals4 extras, Object composer) { return ComposeAdapters.viewModel(modelClass, owner, factory.real, extras.real, composer); }

    public static void spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }
}
