/*
 * Plays the focus-move sound for a FocusDirection on a view and returns Unit; a direction with no
 * Android mapping plays nothing.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;
import kotlin.Unit;

public final class SoundEffectInvoker implements SuspendFunction2 {
   public final FocusableView view;

   public SoundEffectInvoker(FocusableView view) {
      this.view = view;
   }

   @Override
   public final Object invoke(Object direction, Object flag) {
      int keyCode = ((FocusDirection)direction).keyCode;
      boolean enabled = (Boolean)flag;
      Integer androidDirection = FocusUtils.keyCodeToDirection(keyCode);
      if(androidDirection != null) {
         int value = androidDirection;
         int effect;
         // From API 31 the effect also depends on the flag, through SoundEffects; earlier versions
         // use the platform's per-direction constant.
         if(Build.VERSION.SDK_INT >= 31) {
            effect = SoundEffects.INSTANCE.getSoundEffect(value, enabled);
         } else {
            effect = SoundEffectConstants.getContantForFocusDirection(value);
         }

         this.view.playSoundEffect(effect);
      }

      return Unit.INSTANCE;
   }
}
