/*
 * Continuation frame for PlaylistSyncScheduler.await: on resume t keeps the result, sets the sign
 * bit of label and calls await(0L, this) again with itself.
 */
package unnamed;

public final class PlaylistSyncSchedulerContinuation extends l41 {
   public Object result;
   public int label;
   public final PlaylistSyncScheduler owner;

   public PlaylistSyncSchedulerContinuation(PlaylistSyncScheduler owner, l41 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(0L, this);
   }
}
