/*
 * Declaration order sets the ordinals that VarianceMappings indexes by.
 */
package unnamed;

/** kotlin.reflect.KVariance. */
public enum VarianceKind {
    INVARIANT, IN, OUT
}
