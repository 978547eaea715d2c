package unnamed;

/** The view-model factory the screens remember (androidx.lifecycle.ViewModelProvider.Factory). */
public interface ReaderFactory extends androidx.lifecycle.ViewModelProvider.Factory {
}
