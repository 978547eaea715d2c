/*
 * Implementations answer through one boolean method, so callers can branch on it without knowing
 * the concrete type.
 */
package unnamed;

/** A value parameter that may declare a default value. */
public interface DefaultValueOwner {
    boolean declaresDefaultValue();
}
