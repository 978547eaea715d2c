/*
 * A WrappedCollection over a List that adds the RandomAccess marker; construction just forwards
 * the map, key, list and ancestor.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapper extends WrappedCollection implements RandomAccess {
    public RandomAccessWrapper(KeyedMultiMap keyedMultiMap, Object key, List list, WrappedCollection ancestor) {
        super(keyedMultiMap, key, list, ancestor);
    }
}
