/*
 * Holds one ViewModelProvider.Factory in the final field real, set by the constructor and never
 * replaced.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** The view-model factory viewModel() is called with (the owner's default one, or null). */
public final class ContextLocals3 {
    public final ViewModelProvider.Factory real;

    public ContextLocals3(ViewModelProvider.Factory real) { this.real = real; }
}
