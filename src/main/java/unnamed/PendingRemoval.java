/*
 * Immutable record of five counts, with equals, hashCode and toString covering all five. The
 * three-argument constructor sets both rematch counts to zero, so PendingRemoval(2, 5, 3) equals
 * PendingRemoval(2, 5, 3, 0, 0).
 */
package unnamed;

public final class PendingRemoval {
    public final int removed;
    public final int before;
    public final int after;
    public final int rematchMatched;
    public final int rematchTotal;

    public PendingRemoval(int removed, int before, int after) {
        this(removed, before, after, 0, 0);
    }

    public int getRemoved() {
        return removed;
    }

    public int getBefore() {
        return before;
    }

    public int getAfter() {
        return after;
    }

    public int getRematchMatched() {
        return rematchMatched;
    }

    public int getRematchTotal() {
        return rematchTotal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingRemoval)) return false;
        PendingRemoval that = (PendingRemoval) other;
        return removed == that.removed
                && before == that.before
                && after == that.after
                && rematchMatched == that.rematchMatched
                && rematchTotal == that.rematchTotal;
    }

    @Override
    public int hashCode() {
        // Folds the counts in declared order with 31 × result: (2, 5, 3, 0, 0) gives 2, 67, 2080,
        // 64480 and then 1,998,880. An int's Integer.hashCode is the int itself, so the later
        // fields are added directly.
        int result = Integer.hashCode(removed);
        result = 31 * result + before;
        result = 31 * result + after;
        result = 31 * result + rematchMatched;
        return 31 * result + rematchTotal;
    }

    @Override
    public String toString() {
        return "PendingRemoval(removed=" + removed
                + ", before=" + before
                + ", after=" + after
                + ", rematchMatched=" + rematchMatched
                + ", rematchTotal=" + rematchTotal + ")";
    }

    /**
     * Stores the counts as given with no range checks, so negative values are kept.
     */
    public PendingRemoval(int removed, int before, int after, int rematchMatched, int rematchTotal) {
        this.removed = removed;
        this.before = before;
        this.after = after;
        this.rematchMatched = rematchMatched;
        this.rematchTotal = rematchTotal;
    }

}
