/*
 * Suspension state for ConstraintTrackingWorker: it keeps the tracker state, the last result and
 * the resume label across suspension.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerContinuation extends ContinuationBase {
   public TrackerState state;
   public Object result;
   public int label;
   public final ConstraintTrackingWorker worker;

   public WorkerContinuation(ConstraintTrackingWorker worker, ContinuationBase completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, and the worker's method is re-entered with this same object.
      this.label |= Integer.MIN_VALUE;
      return this.worker.e(this);
   }
}
