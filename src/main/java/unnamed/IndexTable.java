/*
 * keys[i] and entries[i] belong together, so both arrays must keep the same order and length.
 */
package unnamed;

/** Sorted int keys with their entries (binarySearchIndex searches keys). */
public final class IndexTable {
    public final int[] keys;
    public final Object[] entries;

    public IndexTable(int[] keys, Object[] entries) {
        this.keys = keys;
        this.entries = entries;
    }
}
