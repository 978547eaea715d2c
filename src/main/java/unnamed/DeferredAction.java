/*
 * Undo step run on dispose and chosen by kind. Each case casts target and argument to the pair of
 * types that kind expects, then detaches a listener or entry, clears a guard, or writes a viewport
 * size. Kind is fixed at construction, so a mismatched pairing only fails, with a
 * ClassCastException, when dispose runs.
 */
package unnamed;

public final class DeferredAction implements CleanupAction {

   public final byte kind;
   public final Object target;
   public final Object argument;

   public DeferredAction(Object target, Object param, byte kind) {
      this.kind = kind;
      this.target = target;
      this.argument = param;
   }

   @Override
   public final void dispose() {
      byte kind = this.kind;
      Object param = this.argument;
      Object wrapper = this.target;
      switch (kind) {
         case 0: {
            // Clears the guard only while it still holds this exact resource, so a resource
            // installed after this action was created is left alone; a null guard makes this a
            // no-op.
            ClosableGuard guard = (ClosableGuard) wrapper;
            if (guard != null) {
               GuardedResource closeable = (GuardedResource) param;
               if (guard.closeable == closeable) {
                  guard.closeable = null;
               }
            }
            return;
         }
         case 1:
            ((ListenerPool) wrapper).listeners.remove((PoolListener) param);
            return;
         case 2: {
            ObserverRegistry registry = (ObserverRegistry) wrapper;
            RegistryObserver observer = (RegistryObserver) param;
            registry.observers.remove(observer);
            return;
         }
         case 3: {
            // Copies the measured width and height into a new PixelSize instead of keeping the
            // MeasuredSize itself.
            ViewportState scrollableState = (ViewportState) wrapper;
            MeasuredSize pixels = (MeasuredSize) param;
            int width = pixels.width();
            int height = pixels.height();
            scrollableState.viewportSize = new PixelSize(width, height);
            return;
         }
         case 4:
            ((NavigationHost) wrapper).removeListener((NavListener) param);
            return;
         case 5: {
            // Either side may be null, and then nothing is removed.
            RouteTarget destination = (RouteTarget) wrapper;
            if (destination != null) {
               NavigationHost host = (NavigationHost) param;
               if (host != null) {
                  host.removeListener(destination);
               }
            }
            return;
         }
         default: {
            // Every kind above 5 lands here: removes the current back-stack entry's key from the
            // store, and does nothing when the stack has no current entry.
            EntryStore entryStore = (EntryStore) wrapper;
            NavStack navStack = (NavStack) param;
            StackEntry backStackEntry = navStack.currentEntry();
            if (backStackEntry != null) {
               EntryKey key = backStackEntry.key;
               entryStore.entries.remove(key);
            }
            return;
         }
      }
   }
}
