package unnamed;

/** Dagger's Provider under the name ServiceFactory implements: one dependency on each get(). */
public interface InstanceSource extends dagger.internal.Provider<Object> {
    /** The container the factory reads (IndexedProvider builds the workers from it). */
    ServiceContainer2 container();
}
