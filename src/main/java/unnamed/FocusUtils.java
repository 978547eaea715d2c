/*
 * Helpers for Android view focus: measuring a view's focused rectangle relative to a root view,
 * asking a view or group to take focus in a direction, and converting between FocusDirection codes
 * and View focus-direction integers. The two converters undo each other over their six values, for
 * example code 5 gives 33 and 33 gives code 5.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
   /**
    * Scratch storage reused by every getRelativeBounds call instead of allocating; each call
    * overwrites the previous contents, so calls must not overlap.
    */
   public static final int[] tmpLocation = new int[2];
   public static final Rect tmpRect = new Rect();

   public static final PlaceableResult getRelativeBounds(View view, View root) {
      int[] location = tmpLocation;
      view.getLocationInWindow(location);
      int viewX = location[0];
      int viewY = location[1];
      root.getLocationInWindow(location);
      int rootX = location[0];
      // Example: a view at window position (120, 300) and a root at (20, 100) give an offset of
      // (100, 200). A focused rect of (0, 0, 50, 40) then yields bounds (100, 200, 150, 240).
      float offsetY = (float)(viewY - location[1]);
      Rect rect = tmpRect;
      view.getFocusedRect(rect);
      float left = (float)(viewX - rootX) + rect.left;
      float top = rect.top + offsetY;
      return new PlaceableResult(left, top, rect.width() + left, offsetY + rect.top + rect.height());
   }

   public static final boolean requestFocusWithDirection(View view, Integer direction, Rect rect) {
      // With no direction, plain requestFocus is used; otherwise a view that is not a group gets
      // the directed call with the rect directly.
      if(direction == null) {
         return view.requestFocus();
      } else {
         if(!(view instanceof ViewGroup)) {
            return view.requestFocus(direction.intValue(), rect);
         } else {
            ViewGroup group = (ViewGroup)view;
            // A group that is already focused counts as success. A focusable group not holding
            // focus takes focus itself. A FocusableView handles the request its own way. Any other
            // group searches its children.
            if(group.isFocused()) {
               return true;
            } else if(group.isFocusable() && !group.hasFocus()) {
               return group.requestFocus(direction.intValue(), rect);
            } else if(view instanceof FocusableView) {
               FocusableView focusableView = (FocusableView)view;
               return focusableView.requestFocus(direction.intValue(), rect);
            } else {
               View next;
               // With a rect, the search starts from that area and falls back to the group itself
               // if no child is found. Without one, it starts from the currently focused
               // descendant, if there is one.
               if(rect != null) {
                  next = FocusFinder.getInstance().findNextFocusFromRect(group, rect, direction.intValue());
                  return next != null?next.requestFocus(direction.intValue(), rect):group.requestFocus(direction.intValue(), rect);
               } else {
                  View focused = group.hasFocus()?group.findFocus():null;
                  next = FocusFinder.getInstance().findNextFocus(group, focused, direction.intValue());
                  if(next != null) {
                     return next.requestFocus(direction.intValue());
                  } else {
                     return view.requestFocus(direction.intValue());
                  }
               }
            }
         }
      }
   }

   public static final Integer keyCodeToDirection(int keyCode) {
      if(keyCode == 5) {
         return Integer.valueOf(33);
      } else if(keyCode == 6) {
         return Integer.valueOf(130);
      } else if(keyCode == 3) {
         return Integer.valueOf(17);
      } else if(keyCode == 4) {
         return Integer.valueOf(66);
      } else if(keyCode == 1) {
         return Integer.valueOf(2);
      } else {
         return keyCode == 2?Integer.valueOf(1):null;
      }
   }

   public static final FocusDirection directionToFocusDirection(int direction) {
      if(direction != 1) {
         if(direction != 2) {
            if(direction != 17) {
               if(direction != 33) {
                  if(direction != 66) {
                     if(direction != 130) {
                        return null;
                     } else {
                        return new FocusDirection(6);
                     }
                  } else {
                     return new FocusDirection(4);
                  }
               } else {
                  return new FocusDirection(5);
               }
            } else {
               return new FocusDirection(3);
            }
         } else {
            return new FocusDirection(1);
         }
      } else {
         return new FocusDirection(2);
      }
   }
}
