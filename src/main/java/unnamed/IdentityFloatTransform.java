package unnamed;

// Returns its input unchanged.
public final class IdentityFloatTransform implements FloatTransform {
    /**
     * Identity mapping: it returns its input unchanged.
     */
    @Override
    public final float apply(float x) { return x; }
}
