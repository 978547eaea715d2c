/*
 * Performs the same lookup as OwnerLocal: forwards the composer to ViewModelOwners.current and
 * returns its owner.
 */
package unnamed;

/** LocalViewModelStoreOwner.current as the radio screen reads it (null when none is provided). */
public final class OwnerLocals {
    private OwnerLocals() { }

    public static StoreOwner current(Object composer) { return ViewModelOwners.current(composer); }
}
