/*
 * One method: move focus into the view for a direction, given the rectangle that was focused
 * before.
 */
package unnamed;

import android.graphics.Rect;

/**
 * A view group that moves focus into itself for a direction (FocusUtils.requestFocusWithDirection).
 */
public interface FocusableView {
    boolean requestFocus(int direction, Rect previouslyFocusedRect);
}
