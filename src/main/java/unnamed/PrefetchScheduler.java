/*
 * Turns a prefetch request for a lazy-list index into work on the current host's executor, sharing
 * one prefetch cache across all requests. Without a current host nothing is scheduled and a no-op
 * handle comes back; otherwise the PrefetchRequest itself is returned as the handle.
 */
package unnamed;

public final class PrefetchScheduler {
   public final wf2 listener;
   public final TaggedHelper prefetchCache;
   public PrefetchHost currentRequest;
   public int prefetchStart;
   public int prefetchEnd;
   public int count;

   public PrefetchScheduler(wf2 listener) {
      this.listener = listener;
      this.prefetchCache = new TaggedHelper((byte) 16);
      // Start and end begin at -1, before any prefetch range is set.
      this.prefetchStart = -1;
      this.prefetchEnd = -1;
   }

   public final PrefetchHandle schedulePrefetch(int index, long constraints, boolean urgent, wf2 onPrefetched) {
      PrefetchHost request = this.currentRequest;
      if (request != null) {
         PrefetchExecutor executor = (PrefetchExecutor) request.executor;
         boolean handlerBased = executor instanceof HandlerPrefetchExecutor;
         PrefetchRequest prefetch = new PrefetchRequest(request, index, constraints, this.prefetchCache, onPrefetched);
         // A handler-based executor gets the request queued as a PrefetchTask tagged 1 when urgent
         // and 0 otherwise, and posts itself to its view to run the queue.
         if (handlerBased) {
            if (urgent) {
               HandlerPrefetchExecutor handlerExecutor = (HandlerPrefetchExecutor) executor;
               handlerExecutor.queue.add(new PrefetchTask(1, prefetch));
               // The scheduled flag keeps a single pending post, however many tasks are queued
               // before it runs.
               if (!handlerExecutor.scheduled) {
                  handlerExecutor.scheduled = true;
                  handlerExecutor.view.post(handlerExecutor);
               }
            } else {
               HandlerPrefetchExecutor handlerExecutor = (HandlerPrefetchExecutor) executor;
               handlerExecutor.queue.add(new PrefetchTask(0, prefetch));
               if (!handlerExecutor.scheduled) {
                  handlerExecutor.scheduled = true;
                  handlerExecutor.view.post(handlerExecutor);
               }
            }
         } else {
            // Any other executor takes the request directly.
            executor.schedule(prefetch);
         }

         ChunkUtil.trace(index, "compose:lazy:schedule_prefetch:index");
         return prefetch;
      } else {
         return NoopPrefetchHandle.instance;
      }
   }
}
