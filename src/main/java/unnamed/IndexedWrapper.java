/*
 * Pairs a PlaceholderHelper with an int index, so two wrappers are equal only when both the
 * wrapped helper and the index match.
 */
package unnamed;

public final class IndexedWrapper
extends PlaceholderHelper {
    public final PlaceholderHelper wrapped;
    public final int index;

    @Override
    public final int hashCode() {
        // The index times 31 plus the wrapped hash: index 2 with a wrapped hash of 5 gives 67.
        return this.index * 31 + this.wrapped.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof IndexedWrapper) return ((IndexedWrapper)object).wrapped.equals(this.wrapped) && ((IndexedWrapper)object).index == this.index;
        return false;
    }

    public IndexedWrapper(PlaceholderHelper placeholderHelper, int n) {
        this.wrapped = placeholderHelper;
        this.index = n;
    }
}
