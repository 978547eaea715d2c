/*
 * Resolves the diagnostics screen's view model by handing the owner, the factory and the creation
 * extras to ChangedBits.viewModel.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** viewModel(modelClass, owner, factory, extras) as the diagnostics screen calls it (extras from {@link StoreOwners#extras}). */
public final class ModelResolver {
    private ModelResolver() { }

    public static androidx.lifecycle.ViewModel resolve(kotlin.reflect.KClass modelClass, StoreOwner owner, ReaderFactory factory, Extras extras, Object composer) {
        // The CreationExtras are looked up in the extras map by their class and wrapped in a new
        // ViewModelFactory; a value of another type fails the cast.
        return ChangedBits.viewModel(modelClass, owner, factory, new ViewModelFactory((CreationExtras) extras.data.get(CreationExtras.class)), composer);
    }
}
