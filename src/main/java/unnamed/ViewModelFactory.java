/*
 * Each constructor fills one field and leaves the other null. A reader checks which of real and
 * extras is set before using it.
 */
package unnamed;

/**
 * A ViewModelProvider.Factory (the owner's default factory, remembered by the screen); the radio
 * screen also holds the owner's default CreationExtras under this name ({@link #extras}).
 */
public final class ViewModelFactory {
    public final androidx.lifecycle.ViewModelProvider.Factory real;
    public final androidx.lifecycle.viewmodel.CreationExtras extras;

    public ViewModelFactory(androidx.lifecycle.ViewModelProvider.Factory real) { this.real = real; this.extras = null; }

    public ViewModelFactory(androidx.lifecycle.viewmodel.CreationExtras extras) { this.real = null; this.extras = extras; }
}
