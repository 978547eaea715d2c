package unnamed;

/** A ViewModelProvider.Factory (the owner's default factory, remembered by the screen). */
public final class ViewModelFactory {
    public final androidx.lifecycle.ViewModelProvider.Factory real;

    public ViewModelFactory(androidx.lifecycle.ViewModelProvider.Factory real) { this.real = real; }
}
