package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

/** Compose calls the Kotlin side of the update UI (AppUtils.kt) can't make itself (they are @Composable). */
public final class ComposeAdapters {
    private ComposeAdapters() { }

    /** viewModel(modelClass, owner, key = null, factory, extras). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Object composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, null, factory, extras, Composer.unwrap(composer), 0, 0);
    }

    public static int updateChangedFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
}
