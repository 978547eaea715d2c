/*
 * Immutable set holding exactly one non-null value. Size, membership, hashing, copying, iteration
 * and the list view all come from that single value.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonList extends ImmutableSet {
   public final transient Object value;

   public SingletonList(Object value) {
      // Dereferencing the value throws NullPointerException for null, so contains, hashCode and
      // toString can call it without checks.
      value.getClass();
      this.value = value;
   }

   @Override
   public final ImmutableList asList() {
      return ImmutableList.of(this.value);
   }

   @Override
   public final int copyInto(int index, Object[] os) {
      os[index] = this.value;
      // Returns the next free index, so callers filling one array from several collections can
      // chain calls.
      return index + 1;
   }

   @Override
   public final boolean contains(Object o) {
      return this.value.equals(o);
   }

   @Override
   public final int hashCode() {
      // Equal to the element's own hash, matching the set rule that a set's hash is the sum of its
      // elements' hashes.
      return this.value.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return this.singletonIterator();
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final UnmodifiableIterator singletonIterator() {
      return new SingletonIterator(this.value);
   }

   @Override
   public final int size() {
      return 1;
   }

   @Override
   public final String toString() {
      return '[' + this.value.toString() + ']';
   }
}
