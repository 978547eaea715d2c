package unnamed;

public final class ListenerHolder {
   public final MiscHelpers listener;

   /**
    * The flag is accepted but not stored.
    */
   public ListenerHolder(boolean flag, MiscHelpers listener) {
      this.listener = listener;
      this.mode = null;
   }

   /** A sync screen's mode change (PlayerActionReference kinds 0 and 1). */
   public final SyncMode mode;

   public ListenerHolder(boolean flag, SyncMode mode) {
      this.listener = null;
      this.mode = mode;
   }
}
