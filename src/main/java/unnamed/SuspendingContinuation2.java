package unnamed;

/**
 * Suspension state for ChannelRepository.resolveUrl. Its fields hold ids, a time, a URL and a
 * session saved between suspension points, and label records where to resume.
 */
public final class SuspendingContinuation2 extends ContinuationBase {
   public long firstId;
   public long secondId;
   public long savedTime;
   public String url;
   public Object savedValue;
   public PlaylistRecord session;
   public Object result;
   public int label;
   public final ChannelRepository repository;

   public SuspendingContinuation2(ChannelRepository repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resume, and resolveUrl is re-entered with this same
      // object.
      this.label |= Integer.MIN_VALUE;
      return this.repository.resolveUrl(0L, 0L, null, this);
   }
}
