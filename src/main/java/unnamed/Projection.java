package unnamed;

/** kotlin-reflect's TypeProjectionImpl (or StarProjectionImpl for a type parameter). */
public final class Projection {
    public final TypeRef type;
    public final ProjectionVariance variance;
    /** The parameter of a star projection (null otherwise). */
    public final TypeParameter starFor;

    public Projection(TypeRef type, ProjectionVariance variance) {
        this.type = type;
        this.variance = variance;
        this.starFor = null;
    }

    public Projection(TypeParameter starFor) {
        this.type = null;
        this.variance = ProjectionVariance.OUT_VARIANCE;
        this.starFor = starFor;
    }
}
