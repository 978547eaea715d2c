/*
 * Supplies a primary ReaderFactory and a secondary ServiceHandle to callers.
 */
package unnamed;

public interface ServiceContainer {
    ReaderFactory getPrimary();

    ServiceHandle getSecondary();
}
