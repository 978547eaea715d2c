/*
 * Implements yg3 by forwarding every member, including equals, hashCode and toString, to a
 * delegate built from the initializer on first use. The wrapper therefore hashes and prints as its
 * delegate, and constructing it runs nothing until a member is called.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class LazyKClassDelegate implements yg3 {
   public final LazyHolder lazyDelegate;

   public LazyKClassDelegate(Provider3 initializer) {
      // The lazy holder is created by LayoutUtils.lazyOf with the PUBLICATION mode and the given
      // initializer.
      this.lazyDelegate = LayoutUtils.lazyOf(xu3.PUBLICATION, initializer);
   }

   @Override
   public final Object E(Map args) {
      return this.getDelegate().E(args);
   }

   @Override
   public final boolean P() {
      return this.getDelegate().P();
   }

   @Override
   public final List e() {
      return this.getDelegate().e();
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the delegate, not this wrapper, with other through y73.z.
      return y73.z(this.getDelegate(), other);
   }

   @Override
   public final boolean g() {
      return this.getDelegate().g();
   }

   @Override
   public final String getName() {
      return this.getDelegate().getName();
   }

   @Override
   public final List getTypeParameters() {
      return this.getDelegate().getTypeParameters();
   }

   @Override
   public final int hashCode() {
      return this.getDelegate().hashCode();
   }

   @Override
   public final ah3 j() {
      return this.getDelegate().j();
   }

   /**
    * Each call reads the lazy holder; the first one runs the initializer.
    */
   public final yg3 getDelegate() {
      return (yg3) this.lazyDelegate.getValue();
   }

   @Override
   public final String toString() {
      return this.getDelegate().toString();
   }
}
