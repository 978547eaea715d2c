/*
 * Exposes only a parameter's name, typed as ResolveContext.
 */
package unnamed;

/** kotlin-reflect's ValueParameterDescriptor: its name. */
public interface ValueParameterDescriptor {
    ResolveContext getName();
}
