/*
 * Reads the composition local through the composer. The result is null where no owner is provided.
 */
package unnamed;

/** LocalViewModelStoreOwner.current under the guide screen's name. */
public final class ViewModelLocals {
    private ViewModelLocals() { }

    public static androidx.lifecycle.ViewModelStoreOwner currentOwner(Object composer) {
        return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(Composer.unwrap(composer), 0);
    }
}
