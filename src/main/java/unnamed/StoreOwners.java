/*
 * Reads the owner's default view-model factory and creation extras through ViewModelDefaults.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Collections;

/**
 * The owner's default view-model factory and creation extras, as the diagnostics screen reads
 * them; the screen holds the CreationExtras in an {@link Extras} (under the CreationExtras class).
 */
public final class StoreOwners {
    private StoreOwners() { }

    public static ViewModelFactory store(StoreOwner owner) { return ViewModelDefaults.defaultFactory(owner); }

    public static Extras extras(StoreOwner owner) {
        // The extras sit in an immutable one-entry map keyed by CreationExtras.class, so a lookup
        // must use that class as the key.
        return new Extras(Collections.singletonMap(CreationExtras.class, ViewModelDefaults.defaultExtras(owner).extras));
    }
}
