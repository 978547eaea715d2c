/*
 * Exposes the CompositionLocal behind LocalActivityResultRegistryOwner, wrapped in a ComposeValue.
 * It is read from the ProvidedValue that provides returns for a placeholder owner.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;

/** LocalActivityResultRegistryOwner's composition local (read from the ProvidedValue it makes). */
public final class LocalRegistryOwnerHolder {
    private LocalRegistryOwnerHolder() { }

    /**
     * A placeholder owner that always returns a null registry. It is only needed for the provides
     * call.
     */
    private static final ActivityResultRegistryOwner NONE = () -> null;

    public static final ComposeValue local = new ComposeValue(
            androidx.activity.compose.LocalActivityResultRegistryOwner.INSTANCE.provides(NONE).getCompositionLocal());
}
