/*
 * Subclasses supply get and size, and AbstractList makes set and add throw.
 */
package unnamed;

import java.util.AbstractList;

/** Base of the read-only list views over primitive arrays. */
public abstract class IntListBase extends AbstractList<Object> {
    public IntListBase(int flags) {
    }
}
