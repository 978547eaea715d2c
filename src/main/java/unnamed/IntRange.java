/*
 * first and last are copied once from the immutable Kotlin range. For example, 0..9 gives 0 and 9,
 * and the empty 0..-1 gives 0 and -1.
 */
package unnamed;

/** Kotlin's IntRange with its bounds as the fields the Java copies read (first, last). */
public final class IntRange {
    public final kotlin.ranges.IntRange range;
    public final int first;
    public final int last;

    public IntRange(kotlin.ranges.IntRange range) {
        this.range = range;
        this.first = range.getFirst();
        this.last = range.getLast();
    }
}
