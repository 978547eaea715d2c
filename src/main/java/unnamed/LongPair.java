/*
 * An immutable pair of packed TextUnit longs for the first line and the following lines. The
 * values are never unpacked here.
 */
package unnamed;

/** Compose text's TextIndent: firstLine and restLine as packed TextUnits (kind 17). */
public final class LongPair {
    public final long firstLine;
    public final long restLine;

    public LongPair(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
