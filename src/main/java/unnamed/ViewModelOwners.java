/*
 * Bridges raw ViewModelStoreOwner values and the StoreOwner wrapper. Each call wraps anew, so two
 * calls give two distinct wrappers over one owner.
 */
package unnamed;

/** LocalViewModelStoreOwner.current (null when none is provided). */
public final class ViewModelOwners {
    private ViewModelOwners() { }

    public static StoreOwner current(Object composer) {
        androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(Composer.unwrap(composer), 0);
        // A missing owner stays null instead of being wrapped.
        return owner == null ? null : new StoreOwner(owner);
    }

    /** The owner's default factory and creation extras, as the guide screen takes them (see {@link OwnerDefaults}). */
    public static ViewModelFactory defaultFactory(androidx.lifecycle.ViewModelStoreOwner owner) { return OwnerDefaults.defaultFactory(new StoreOwner(owner)); }

    /**
     * Wraps the raw owner before asking OwnerDefaults, as defaultFactory does.
     */
    public static CreationExtras defaultExtras(androidx.lifecycle.ViewModelStoreOwner owner) { return OwnerDefaults.defaultExtras(new StoreOwner(owner)); }
}
