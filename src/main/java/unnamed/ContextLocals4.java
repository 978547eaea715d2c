/*
 * Holds one lifecycle CreationExtras in the final field real, fixed at construction.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The creation extras viewModel() is called with (the owner's defaults). */
public final class ContextLocals4 {
    public final CreationExtras real;

    public ContextLocals4(CreationExtras real) { this.real = real; }
}
