/*
 * Supplies the client on demand through get, typed as Object.
 */
package unnamed;

/** Dagger's Lazy of the image HTTP client (BribevikApplication.imageClient). */
public interface ClientProvider {
    Object get();
}
