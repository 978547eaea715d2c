/*
 * Holds a shared TaggedDispatcher built with tag 8, and a volatile array that the static block
 * sets to empty.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TypeConstants {
    public static final TaggedDispatcher defaultInstance = new TaggedDispatcher((byte) 8);
    public static volatile TaggedDispatcher[] emptyArray;

    static {
        new ArrayList<>();
        emptyArray = new TaggedDispatcher[0];
    }
}
