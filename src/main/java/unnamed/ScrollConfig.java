package unnamed;

import android.view.ViewConfiguration;

public abstract class ScrollConfig {
    public static final float scrollFriction;

    static {
        // Read once when the class loads and shared by every later use.
        scrollFriction = ViewConfiguration.getScrollFriction();
    }
}
