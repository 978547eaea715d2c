/*
 * Holds one public boolean flag, hasMore, that subclasses and callers set and read.
 */
package unnamed;

/** Kotlin's IntProgressionIterator as R8 left its reads: {@link #hasMore} is its hasNext field. */
public abstract class Sequence {
    public boolean hasMore;
}
