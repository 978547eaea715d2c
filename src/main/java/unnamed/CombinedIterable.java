/*
 * Holds an item source and two Transform objects in public final fields, and hands the whole
 * holder to a new CombinedIterator on every iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class CombinedIterable implements ItemSource {
   public final ItemSource source;
   public final Transform primary;
   public final Transform secondary;

   public CombinedIterable(ItemSource source, Transform primaryChecker, Transform secondaryChecker) {
      super();
      this.source = source;
      this.primary = primaryChecker;
      this.secondary = secondaryChecker;
   }

   @Override
   public final Iterator iterator() {
      return new CombinedIterator(this);
   }
}
