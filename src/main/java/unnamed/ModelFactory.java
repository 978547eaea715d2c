package unnamed;

/** The view-model factory the diagnostics screen remembers (androidx.lifecycle.ViewModelProvider.Factory). */
public interface ModelFactory extends ReaderFactory {
}
