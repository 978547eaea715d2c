/*
 * Load target that also exposes the drawable it shows and the view that holds it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableViewProvider extends LoadTarget {
   Drawable getDrawable();

   View getView();
}
