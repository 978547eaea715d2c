/*
 * Suspension state for PlayerViewModel.refreshSubtitles: it keeps the label, loader, list id and
 * state across a suspension and resumes the call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListResumeContinuation extends ContinuationImpl {
   public int label;  
   public ListLoader loader;  
   public long listId;  
   public AtomicRef state;  
   public final PlayerViewModel owner;
   public Object result;
	
	public ListResumeContinuation(PlayerViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
	  
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
      // Sets the sign bit of label so refreshSubtitles can tell a resumption from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshSubtitles(0L, this);
	}
}
