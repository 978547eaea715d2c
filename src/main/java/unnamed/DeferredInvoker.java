/*
 * Holds a route controller, a key, state, arguments and callbacks. On invoke it hands all of them,
 * together with the composer, to NavHostContent.render and returns the shared unit value.
 */
package unnamed;

import java.util.Map;

public final class DeferredInvoker implements BiCallback {
   public final RouteController controller;
   public final Object key;
   public final ContinueState continueState;
   public final ArgsBundle bundle;
   public final Map map;
   public final Callback onOpen;
   public final Callback onClose;
   public final Callback nav;
   public final Callback onBack;
   public final BiCallback content;
   public final BiCallback overlay;
   public final Callback onExit;

   public DeferredInvoker(RouteController controller, Object key, ContinueState continueState, ArgsBundle bundle, Map map, Callback onOpen, Callback onClose, Callback nav, Callback onBack, BiCallback content, BiCallback overlay, Callback onExit, int flags) {
      this.controller = controller;
      this.key = key;
      this.continueState = continueState;
      this.bundle = bundle;
      this.map = map;
      this.onOpen = onOpen;
      this.onClose = onClose;
      this.nav = nav;
      this.onBack = onBack;
      this.content = content;
      this.overlay = overlay;
      this.onExit = onExit;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposerHandle handle = (ComposerHandle) composer;
      int bits = ChangedBits.update(920125441);
      NavHostContent.render(this.controller, this.key, this.continueState, this.bundle, this.map, this.onOpen, this.onClose, this.nav, this.onBack, this.content, this.overlay, this.onExit, handle, bits);
      return UnitValue.INSTANCE;
   }
}
