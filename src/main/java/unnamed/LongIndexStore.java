/*
 * Interface for storage of index entries keyed by long, with floor and ceiling key lookups.
 */
package unnamed;

public interface LongIndexStore {
    long ceilingKey(long key);

    boolean insert(IndexEntry entry, long key);

    IndexValue get(long key);

    void clear();

    long floorKey(long key);

    void remove(long key);
}
