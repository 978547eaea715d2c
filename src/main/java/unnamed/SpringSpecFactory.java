/*
 * Animation spec factory storing spring damping, stiffness and an optional visibility threshold
 * key, which create resolves against the caller's registry into a TypedDelegate.
 */
package unnamed;

public final class SpringSpecFactory
implements AnimationSpecFactory {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringSpecFactory(int n, Object object) {
        // Fixed damping 1.0 and stiffness 1500; bit 4 of n drops the given threshold, so n = 4
        // passes null and n = 0 keeps the object.
        this(1.0f, 1500.0f, (n & 4) != 0 ? null : object);
    }

    @Override
    public final AnimationPlan create(ContextHolder delegateFactory) {
        Object object = this.visibilityThreshold;
        // No threshold key gives a null threshold; otherwise the registry lookup result is cast to
        // ThresholdValue.
        ThresholdValue thresholdValue = object == null ? null : (ThresholdValue)delegateFactory.registry.get(object);
        return new TypedDelegate(this.dampingRatio, this.stiffness, thresholdValue);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof SpringSpecFactory) {
            SpringSpecFactory other = (SpringSpecFactory)object;
            if (other.dampingRatio == this.dampingRatio && other.stiffness == this.stiffness && Equality.areEqual(other.visibilityThreshold, this.visibilityThreshold)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object object = this.visibilityThreshold;
        // The hash starts from the threshold (0 when null) times 31, then folds in damping and
        // adds stiffness's Float.hashCode.
        int n3 = (object != null ? object.hashCode() : 0) * 31;
        int n2 = DataClassHelpers.foldFloatHash(this.dampingRatio, n3, 31);
        return Float.hashCode(this.stiffness) + n2;
    }

    public SpringSpecFactory(float f, float f2, Object object) {
        this.dampingRatio = f;
        this.stiffness = f2;
        this.visibilityThreshold = object;
    }
}
