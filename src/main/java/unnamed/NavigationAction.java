/*
 * Each constructor fills its own fields and leaves the other shape's fields at null or zero. As a
 * result, a movie request has no controller or entry and has kind 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;

/**
 * Two shapes under one name. Kind 14 (NavHostContent kind 1, the crash reports): back, only while
 * the destination's entry is resumed (a second press during the exit animation does nothing).
 * The other shape is a movie navigation request (MovieActionRunnable: type, id, cleaned title and
 * Kotlin's default mask); invoking it does nothing.
 */
public final class NavigationAction implements Provider3 {
    public final byte kind;
    public final NavController controller;
    public final NavBackStackEntry entry;
    public final Object type;
    public final long id;
    public final String title;

    public NavigationAction(NavController controller, NavBackStackEntry entry, byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.entry = entry;
        this.type = null;
        this.id = 0L;
        this.title = null;
    }

    public NavigationAction(Object type, long id, String title, int defaults) {
        // Kind 0 keeps invoke from touching the null entry.
        this.kind = 0;
        this.controller = null;
        this.entry = null;
        this.type = type;
        this.id = id;
        this.title = title;
    }

    @Override
    public Object invoke() {
        // Kind is checked first, so entry is read only for kind 14. The RESUMED check drops
        // presses that arrive while the destination is leaving and its lifecycle has already
        // fallen below RESUMED.
        if (kind == 14 && entry.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            NavController.popBackStack(controller);
        }
        return Unit.INSTANCE;
    }
}
