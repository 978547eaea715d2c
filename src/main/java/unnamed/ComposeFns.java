package unnamed;

/** Spacer and viewModel() as the settings screen calls them. */
public final class ComposeFns {
    private ComposeFns() { }

    public static void spacer(Object composer, Object modifier) { LayoutOps.spacer(composer, modifier); }

    public static androidx.lifecycle.ViewModel viewModel(kotlin.reflect.KClass modelClass, StoreOwner owner, ViewModelFactory factory, CreationExtras extras, Object composer) {
        return ComposeAdapters.viewModel(modelClass, owner.real, factory == null ? null : factory.real, extras.real, composer);
    }
}
