package unnamed;

/** Dagger's module marker: DataModule's static providers are the container's @Provides methods. */
public interface Module {
}
