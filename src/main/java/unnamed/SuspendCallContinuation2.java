/*
 * Holds the state of a suspended syncPlaybackProgress call on a SeriesRepository. Fields keep
 * locals such as collections, iterators, byte offsets and a retry flag across suspension points.
 * On resumption it stores the result, marks the label and re-enters the repository method with
 * itself as the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public Collection sourceCollection;
   public Collection targetCollection;
   public List pendingItems;
   public ArrayList collectedItems;
   public Iterator cursor;
   public RepoState state;
   public byte tag;
   public Iterator iterator;
   public long startOffset;
   public long endOffset;
   public long totalBytes;
   public boolean isRetry;
   public final SeriesRepository owner;

   public SuspendCallContinuation2(SeriesRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit follows the Kotlin coroutine convention that tells the suspending
      // method it is being resumed, not started fresh.
      this.label |= -2147483648;
      // Re-enters syncPlaybackProgress with this continuation, whose fields carry the state saved
      // at the last suspension.
      return this.owner.syncPlaybackProgress(0L, 0L, false, null, 0, this);
   }
}
