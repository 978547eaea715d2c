/*
 * Wraps a FlushTarget as an Action that, when performed, flushes the target and then refreshes the
 * target's owner.
 */
package unnamed;

public final class FlushTask implements Action {
   public final byte kind;
   public final FlushTarget target;

   public FlushTask(FlushTarget target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void perform() {
      byte kind = this.kind;
      FlushTarget target = this.target;
      // Both branches flush the target and then refresh its owner, so kind does not change the
      // result.
      switch (kind) {
         case 0:
            target.flush();
            target.owner.refresh();
            return;
         default:
            target.flush();
            target.owner.refresh();
            return;
      }
   }
}
