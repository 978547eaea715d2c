/*
 * Reads an owner's default view-model factory and creation extras, falling back when the wrapped
 * owner lacks HasDefaultViewModelProviderFactory.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

/** The owner's default view-model factory and creation extras (none/empty when it has no defaults). */
public final class OwnerDefaults {
    private OwnerDefaults() { }

    public static ViewModelFactory defaultFactory(StoreOwner owner) {
        // Returns null, not an empty wrapper, for an owner without defaults, so callers must then
        // supply a factory themselves.
        return owner.real instanceof HasDefaultViewModelProviderFactory ? new ViewModelFactory(((HasDefaultViewModelProviderFactory) owner.real).getDefaultViewModelProviderFactory()) : null;
    }

    public static CreationExtras defaultExtras(StoreOwner owner) {
        // Never null: an owner without defaults yields a wrapper around CreationExtras.Empty.
        return new CreationExtras(owner.real instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner.real).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE);
    }
}
