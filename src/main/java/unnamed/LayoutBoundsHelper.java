/*
 * Singleton that forwards to View.isShowingLayoutBounds for the given view; a null view throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

public final class LayoutBoundsHelper {
    public static final LayoutBoundsHelper INSTANCE = new LayoutBoundsHelper();

    public final boolean isShowingLayoutBounds(View view) {
        return view.isShowingLayoutBounds();
    }
}
