package unnamed;

/** LocalViewModelStoreOwner.current (null when none is provided). */
public final class ViewModelOwners {
    private ViewModelOwners() { }

    public static StoreOwner current(Object composer) {
        androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(Composer.unwrap(composer), 0);
        return owner == null ? null : new StoreOwner(owner);
    }
}
