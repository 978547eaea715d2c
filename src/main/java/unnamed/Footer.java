package unnamed;

import android.content.Context;
import android.view.Display;
import androidx.core.content.ContextCompat;

public final class Footer {
    private Footer() {}

    /** The context's display, or the default display for a context without one. */
    public static Display getDisplay(Context context) {
        return ContextCompat.getDisplayOrDefault(context);
    }
}
