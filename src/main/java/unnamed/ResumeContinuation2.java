/*
 * Suspension state for XmlTvParser.feed: it keeps the buffer, offset, length and count across a
 * suspension and resumes the call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
   
   public final XmlTvParser owner;  
   public int label;  
   public Object result;  
   public byte[] buffer;  
   public int offset;  
   public int length;  
   public int count;  

   public ResumeContinuation2(XmlTvParser owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit on label lets feed tell a resumption from a fresh call and restore the
		// saved fields.
		this.label |= Integer.MIN_VALUE;
		return this.owner.feed(null, 0, this);
	}
}
