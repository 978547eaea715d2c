/*
 * Continuation frame for SettingsStateMachine.m: on resume t stores the result, sets the sign bit
 * of label and re-enters m with a null first argument and this frame.
 */
package unnamed;

public final class SettingsStateMachineContinuation extends l41 {
   public Object result;
   public int label;
   public final SettingsStateMachine owner;

   public SettingsStateMachineContinuation(SettingsStateMachine owner, k41 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object t(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.m(null, this);
   }
}
