/*
 * Combines two insets sources. Each query asks both sources with the same arguments and returns
 * the larger answer. Equality, hashing and text depend on the order of the two parts, so (a ∪ b)
 * does not equal (b ∪ a), even though every query gives the same result for both.
 */
package unnamed;

public final class UnionSet implements InsetsSource {
    public final InsetsSource first;
    public final InsetsSource second;

    public UnionSet(InsetsSource first, InsetsSource second) {
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.InsetsSource
    public final int maxValue(DensityScale density) {
        // With first giving 8 and second giving 12, the result is 12. Equal answers give that
        // shared value.
        return Math.max(this.first.maxValue(density), this.second.maxValue(density));
    }

    @Override // unnamed.InsetsSource
    public final int maxValueWith(DensityScale density, LayoutDirectionMode layoutDirection) {
        return Math.max(this.first.maxValueWith(density, layoutDirection), this.second.maxValueWith(density, layoutDirection));
    }

    @Override // unnamed.InsetsSource
    public final int maxSize(DensityScale density) {
        return Math.max(this.first.maxSize(density), this.second.maxSize(density));
    }

    @Override // unnamed.InsetsSource
    public final int maxSizeWith(DensityScale density, LayoutDirectionMode layoutDirection) {
        return Math.max(this.first.maxSizeWith(density, layoutDirection), this.second.maxSizeWith(density, layoutDirection));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnionSet)) {
            return false;
        }
        UnionSet unionSet = (UnionSet) obj;
        // Parts are matched by position, first against first and second against second.
        return ObfuscatedStateHelpers.safeEquals(unionSet.first, this.first) && ObfuscatedStateHelpers.safeEquals(unionSet.second, this.second);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With a second hash of 2 and a first hash of 5, the result is 2 * 31 + 5 = 67.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints both parts joined by the union sign, for example "(a ∪ b)".
        return "(" + this.first + " ∪ " + this.second + ')';
    }
}
