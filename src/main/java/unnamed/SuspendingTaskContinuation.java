/*
 * Continuation frame for SuspendingTask.execute: on resume t stores the result, sets the sign bit
 * of label and calls execute again with this frame.
 */
package unnamed;

public final class SuspendingTaskContinuation extends l41 {
   public Object result;
   public int label;
   public final SuspendingTask owner;

   public SuspendingTaskContinuation(SuspendingTask owner, l41 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
