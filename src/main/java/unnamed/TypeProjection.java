/*
 * The constructor takes variance first, then type; both fields are final once set.
 */
package unnamed;

/** kotlin.reflect.KTypeProjection: a variance (null for the star) and a type. */
public final class TypeProjection {
    public final Object type;
    public final VarianceKind variance;

    public TypeProjection(VarianceKind variance, Object type) {
        this.variance = variance;
        this.type = type;
    }
}
