package unnamed;

public final class ListenerHolder {
   public final MiscHelpers listener;

   /**
    * The flag is accepted but not stored.
    */
   public ListenerHolder(boolean flag, MiscHelpers listener) {
      this.listener = listener;
   }
}
