/*
 * Wraps the Android ViewModelStoreOwner so the view-model helpers can take it as one type.
 */
package unnamed;

/** The current ViewModelStoreOwner (LocalViewModelStoreOwner.current). */
public final class StoreOwner {
    public final androidx.lifecycle.ViewModelStoreOwner real;

    public StoreOwner(androidx.lifecycle.ViewModelStoreOwner real) { this.real = real; }
}
