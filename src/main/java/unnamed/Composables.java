package unnamed;

/** Spacer and viewModel() as the guide screen calls them. */
public final class Composables {
    private Composables() { }

    public static void Spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }

    public static androidx.lifecycle.ViewModel viewModel(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner, ViewModelFactory factory, CreationExtras extras, Object composer) {
        return ComposeFns.viewModel(modelClass, new StoreOwner(owner), factory, extras, composer);
    }
}
