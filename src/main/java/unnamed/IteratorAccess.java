/*
 * IndexList's iterator implements this interface, so next can be called after a cast.
 */
package unnamed;

/** The next element of an iterator read through a cast. */
public interface IteratorAccess {
    Object next();
}
