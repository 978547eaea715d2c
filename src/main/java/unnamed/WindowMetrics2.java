/*
 * Computes a window's visible height from the default display's pixel height and the decor view's
 * visible display frame.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;

public final class WindowMetrics2 {
    public static final WindowMetrics2 INSTANCE = new WindowMetrics2();

    public int measureVisibleHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        // Only the part of the frame that extends below the screen is subtracted: height 2000, top
        // 60 and bottom 2100 give 2000 - (60 + 100) = 1840, while bottom 1500 gives 2000 - 60 =
        // 1940.
        int inset = bottom > screenHeight ? bottom - screenHeight : 0;
        return screenHeight - (top + inset);
    }
}
