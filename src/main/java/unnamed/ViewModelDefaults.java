/*
 * Both methods read from OwnerDefaults. defaultExtras re-wraps the extras through
 * ViewModelFactory's extras constructor, so its real field is null and only extras is set.
 */
package unnamed;

/** The owner's default view-model factory and creation extras, as the radio screen reads them. */
public final class ViewModelDefaults {
    private ViewModelDefaults() { }

    public static ViewModelFactory defaultFactory(StoreOwner owner) { return OwnerDefaults.defaultFactory(owner); }

    /** The owner's default CreationExtras (carried by a ViewModelFactory under this name). */
    public static ViewModelFactory defaultExtras(StoreOwner owner) { return new ViewModelFactory(OwnerDefaults.defaultExtras(owner).real); }
}
