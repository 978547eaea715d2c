/*
 * Forwards the composer to ViewModelOwners.current and returns that owner; OwnerLocals performs
 * the same lookup.
 */
package unnamed;

/** LocalViewModelStoreOwner.current as the diagnostics screen reads it (null when none is provided). */
public final class OwnerLocal {
    private OwnerLocal() { }

    public static StoreOwner current(Object composer) { return ViewModelOwners.current(composer); }
}
