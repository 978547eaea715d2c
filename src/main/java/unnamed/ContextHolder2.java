package unnamed;

import android.content.Context;

/**
 * Pairs a tracker source with the Android context it uses.
 */
public final class ContextHolder2 {
    public final HttpClient trackerSource;
    public final Context context;

    public ContextHolder2(HttpClient tracker, Context context) {
        this.trackerSource = tracker;
        this.context = context;
    }
}
