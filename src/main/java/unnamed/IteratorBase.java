/*
 * Subclasses provide hasNext and next. remove always throws UnsupportedOperationException, and
 * KMappedMarker lets Kotlin treat the iterator as read-only.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/** Base of Kotlin's read-only iterators: remove() is not supported. */
public abstract class IteratorBase implements Iterator, KMappedMarker {
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
