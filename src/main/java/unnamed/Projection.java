/*
 * Holds either a projected type with its variance, or a star projection that records the type
 * parameter it stands for. Exactly one of type and starFor is non-null, depending on the
 * constructor used.
 */
package unnamed;

/** kotlin-reflect's TypeProjectionImpl (or StarProjectionImpl for a type parameter). */
public final class Projection {
    public final TypeRef type;
    public final kotlin.reflect.jvm.internal.impl.types.Variance variance;
    /** The parameter of a star projection (null otherwise). */
    public final TypeParameter starFor;

    public Projection(TypeRef type, kotlin.reflect.jvm.internal.impl.types.Variance variance) {
        this.type = type;
        this.variance = variance;
        this.starFor = null;
    }

    /**
     * A star projection has no type, uses OUT_VARIANCE, and keeps the parameter in starFor.
     */
    public Projection(TypeParameter starFor) {
        this.type = null;
        this.variance = kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE;
        this.starFor = starFor;
    }
}
