/*
 * Forwards item reads and flow collection to a delegate item source. Buffer requests instead fuse
 * this wrapper itself with the given context, capacity and overflow policy through
 * PaddingModifiers.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.Job;

public final class ChannelFlowWrapper implements ItemSource, Flow3, JobOwner {
   public final ItemSource delegate;
   private final Job job;

   public ChannelFlowWrapper(MutableItemSource delegate, Job job) {
      this.delegate = delegate;
      this.job = job;
   }

   @Override
   public final Flow3 buffer(CoroutineContext context, int capacity, BufferOverflow overflow) {
      return PaddingModifiers.fuse(this, context, capacity, overflow);
   }

   @Override
   public final List getItems() {
      return this.delegate.getItems();
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      return this.delegate.collect(collector, continuation);
   }
}
