/*
 * Copies the flags of a Player.Events into a SparseBooleanArray, so list.get(flag) answers
 * membership and returns false for a flag that is not present.
 */
package unnamed;

import android.util.SparseBooleanArray;
import androidx.media3.common.Player;

/** Media3's FlagSet of a Player.Events: the events in {@link #list}, {@link #a} the one at an index. */
public final class EventFlags {
    public final Player.Events events;
    public final SparseBooleanArray list = new SparseBooleanArray();

    public EventFlags(Player.Events events) {
        this.events = events;
        for (int i = 0; i < events.size(); i++) {
            list.put(events.get(i), true);
        }
    }

    /**
     * index counts positions in events, from 0 to events.size() - 1, not flag values.
     */
    public int a(int index) {
        return events.get(index);
    }
}
