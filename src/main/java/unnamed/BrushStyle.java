/*
 * Immutable style pairing a brush holder with an alpha; it returns both through the StyleSpec
 * accessors, reports Color.unspecified as its packed color, and bases equality, hashing and
 * toString on the two fields.
 */
package unnamed;

public final class BrushStyle implements StyleSpec {
    public final BrushHolder brush;
    public final float alpha;

    public BrushStyle(BrushHolder brushHolder, float f) {
        this.brush = brushHolder;
        this.alpha = f;
    }

    @Override
    public final float alpha() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BrushStyle) {
                BrushStyle brushStyle = (BrushStyle) obj;
                // Float.compare treats two NaN alphas as equal and 0.0f and -0.0f as different,
                // which matches Float.hashCode below.
                if (this.brush.equals(brushStyle.brush) && Float.compare(this.alpha, brushStyle.alpha) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final BrushBase brush() {
        return this.brush;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.brush.hashCode() * 31;
        return Float.hashCode(this.alpha) + iHashCode;
    }

    @Override
    public final long packedColor() {
        return Color.unspecified;
    }

    @Override
    public final String toString() {
        return "BrushStyle(value=" + this.brush + ", alpha=" + this.alpha + ")";
    }
}
