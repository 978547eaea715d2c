/*
 * Refers to the slice of source from fromIndex up to but not including toIndex; for example, 2
 * until 5 covers indices 2, 3 and 4.
 */
package unnamed;

/** A view of the range fromIndex until toIndex of a source. */
public final class RangeHolder {
    public final RangeSource source;
    public final int fromIndex;
    public final int toIndex;

    public RangeHolder(RangeSource source, int fromIndex, int toIndex) {
        this.source = source;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
