/*
 * Immutable pair of int values named start and end.
 */
package unnamed;

public final class IntPair {
    public final int start;
    public final int end;

    public IntPair(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
