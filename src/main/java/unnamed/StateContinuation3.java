/*
 * Suspension state for SeriesRepository.resolveStreamUrl. Its fields hold values saved between
 * suspension points, and label records where to resume.
 */
package unnamed;

public final class StateContinuation3 extends ContinuationBase {
   public long firstId;
   public long secondId;
   public long savedTime;
   public PlaylistRecord session;
   public Object result;
   public int label;
   public final SeriesRepository repository;

   public StateContinuation3(SeriesRepository repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume. The repository method is then
      // re-entered with this same object.
      this.label |= Integer.MIN_VALUE;
      return this.repository.resolveStreamUrl(0L, 0L, this);
   }
}
