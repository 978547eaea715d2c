/*
 * Immutable pair of lower and upper bounds of any type with value equality: two instances are
 * equal when both fields match under AppCommon.safeEquals, and either field may be null.
 */
package unnamed;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds tmp0 = (ApproximationBounds) other;
        if (!AppCommon.safeEquals(this.lower, tmp0.lower)) {
            return false;
        }
        if (!AppCommon.safeEquals(this.upper, tmp0.upper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object lower = this.lower;
        // A null field hashes as 0, so lower hash 1 and upper hash 2 give 1 * 31 + 2 = 33.
        int var5 = (lower == null ? 0 : lower.hashCode()) * 31;
        Object upper = this.upper;
        return var5 + (upper != null ? upper.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
