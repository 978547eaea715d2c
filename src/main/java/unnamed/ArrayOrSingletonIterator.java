/*
 * Two-way indexed iterator over either a slice of an array (kind 0) or a single element (kind 1).
 * The kind picks the branch in next and previous. The index inherited from IndexedIterator moves
 * one step per call.
 */
package unnamed;


public final class ArrayOrSingletonIterator extends IndexedIterator {
   public final Object array;
   public final byte kind;

   public ArrayOrSingletonIterator(Object[] array, int index, int size) {
      super(index, size);
      this.kind = 0;
      this.array = array;
   }

   /**
    * Size 1 gives the lone element one position, so from index 0 next returns it and moves to 1,
    * and previous then returns it and moves back to 0.
    */
   public ArrayOrSingletonIterator(int index, Object element) {
      super(index, 1);
      this.kind = 1;
      this.array = element;
   }

   @Override
   public final Object next() {
      byte kind = this.kind;
      Object item = null;
      Object array = this.array;
      switch(kind) {
      case 0:
         if(this.hasNext()) {
            item = ((Object[])array)[this.index++];
         } else {
            Assertions.fail();
         }

         return item;
      default:
         if(this.hasNext()) {
            ++this.index;
            item = array;
         } else {
            Assertions.fail();
         }

         return item;
      }
   }

   @Override
   public final Object previous() {
      byte kind = this.kind;
      Object item = null;
      Object array = this.array;
      switch(kind) {
      case 0:
         if(this.hasPrevious()) {
            // The pre-decrement makes previous return the element just before the cursor, which is
            // the one the last next returned.
            item = ((Object[])array)[--this.index];
         } else {
            Assertions.fail();
         }

         return item;
      default:
         if(this.hasPrevious()) {
            --this.index;
            item = array;
         } else {
            Assertions.fail();
         }

         return item;
      }
   }
}
