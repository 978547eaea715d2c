/*
 * ItemSource pairing another source with a transform. iterator hands this object to a new
 * TransformingIterator, and createFiltered passes the same source and transform, plus a KeyMapper,
 * into a CombinedIterable.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class TransformedIterable implements ItemSource
{
    public final ItemSource source;
    public final Function1 transform;
    
    public TransformedIterable(final ItemSource source, final Function1 transform) {
        // transform must be non-null, or a NullPointerException is thrown. source is not checked.
        transform.getClass();
        this.source = source;
        this.transform = transform;
    }
    
    public final CombinedIterable createFiltered(final KeyMapper keyMapper) {
        return new CombinedIterable(this.source, this.transform, keyMapper);
    }
    
    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
