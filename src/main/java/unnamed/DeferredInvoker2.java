/*
 * Provider that passes its stored entry to consumer.b and returns m88.a.
 */
package unnamed;

public final class DeferredInvoker2 implements Provider3 {

   public final byte kind;
   public final wf2 consumer;
   /**
    * The one argument handed to consumer on every invoke.
    */
   public final LazyListEntry value;

   public DeferredInvoker2(wf2 consumer, LazyListEntry value, byte kind) {
      this.kind = kind;
      this.consumer = consumer;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      m88 result = m88.a;
      LazyListEntry value = this.value;
      wf2 consumer = this.consumer;
      // Both branches make the same call, so kind does not change the outcome.
      switch (kind) {
         case 0: {
            consumer.b(value);
            return result;
         }
         default: {
            consumer.b(value);
            return result;
         }
      }
   }
}
