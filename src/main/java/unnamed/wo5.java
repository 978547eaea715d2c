/*
 * Wraps Media3 event flags in EventFlags and exposes them both as the inherited a and as events.
 */
package unnamed;

import androidx.media3.common.Player;

/** Media3's Player.Events as Player.Listener.onEvents passes them. */
public final class wo5 extends TableHolder {
    public final EventFlags events;

    public wo5(Player.Events events) {
        super(new EventFlags(events));
        // Assigned after super, so events is the same object the superclass stored in a.
        this.events = this.a;
    }
}
