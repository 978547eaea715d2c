/*
 * ComposeValue subclass whose constructor hands a spacedBy arrangement to the base class.
 */
package unnamed;

import android.view.ViewConfiguration;

public class ScrollConfig extends ComposeValue {
    public static final float scrollFriction;

    static {
        // Read once from ViewConfiguration when the class loads, so every instance shares the
        // device's scroll friction.
        scrollFriction = ViewConfiguration.getScrollFriction();
    }

    /** SettingsComposables builds Arrangement.spacedBy(space) under this name (as SpacingArrangement). */
    public ScrollConfig(float space, boolean rtlMirror, Object alignment) {
        super(LayoutShims.spacedBy(space, rtlMirror));
    }
}
