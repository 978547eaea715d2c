/*
 * Exposes only close, so any object that can be released can be passed through it.
 */
package unnamed;

/** A resource ResourceHandle closes. */
public interface CloseableResource {
    void close();
}
