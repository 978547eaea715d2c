/*
 * Pairs a source of items with a predicate; iteration is handed to an f72 built over this object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements ItemSource {

    public final ItemSource source;
    public final Function1 predicate;

    public FilteredIterable(ItemSource source, Function1 predicate) {
        // getClass makes a null source fail at construction with a NullPointerException.
        source.getClass();
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new f72(this);
    }
}
