/*
 * Path segment holding two float points, (x1, y1) and (x2, y2), with value-based equality, hashing
 * and text.
 */
package unnamed;

public final class ReflectiveCurveTo
extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final int hashCode() {
        // Starts from x1 times 31 and folds in y1, x2 and y2 in declaration order, the same fields
        // equals compares.
        int n = Float.hashCode(this.x1) * 31;
        int n2 = DataClassHelpers.foldFloatHash(this.y1, n, 31);
        int n3 = DataClassHelpers.foldFloatHash(this.x2, n2, 31);
        return Float.hashCode(this.y2) + n3;
    }

    @Override
    public final String toString() {
        return "ReflectiveCurveTo(x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + ")";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo)object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with the Float.hashCode values above.
        if (Float.compare(this.x1, reflectiveCurveTo.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, reflectiveCurveTo.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, reflectiveCurveTo.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, reflectiveCurveTo.y2) == 0;
    }
}
