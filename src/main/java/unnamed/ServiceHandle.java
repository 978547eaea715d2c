package unnamed;

/** The secondary service a ServiceContainer hands out (callers only cast to it). */
public interface ServiceHandle {
}
