/*
 * Sets a view's Android pointer icon from a PointerType. A SystemPointerIcon supplies its own
 * system type; any other PointerType uses system type 1000.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
   public static final PointerIconHelper INSTANCE = new PointerIconHelper();

   public static PointerIcon createPointerIcon(Context context, PointerType type) {
      PointerIcon icon;
      if(type instanceof SystemPointerIcon) {
         icon = PointerIcon.getSystemIcon(context, ((SystemPointerIcon)type).type);
      } else {
         icon = PointerIcon.getSystemIcon(context, 1000);
      }

      return icon;
   }

   public final void setIcon(View view, PointerType type) {
      PointerIcon icon = createPointerIcon(view.getContext(), type);
      // The icon is set only when it differs from the current one, which avoids redundant updates.
      if(!ObfuscatedStateHelpers.safeEquals(view.getPointerIcon(), icon)) {
         view.setPointerIcon(icon);
      }

   }
}
