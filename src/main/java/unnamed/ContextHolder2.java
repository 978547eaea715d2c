package unnamed;

import android.content.Context;

/**
 * Pairs a tracker source with the Android context it uses.
 */
public final class ContextHolder2 {
    public final f65 trackerSource;
    public final Context context;

    public ContextHolder2(f65 tracker, Context context) {
        this.trackerSource = tracker;
        this.context = context;
    }
}
