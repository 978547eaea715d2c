/*
 * Opens an async trace section named "zap" under the load token; the matching end must use the
 * same name and token, so overlapping loads need distinct tokens.
 */
package unnamed;

import android.os.Trace;
import androidx.annotation.RequiresApi;

/** Opens the "zap" async trace section of a load (API 29+); ZapMetrics closes it at the first frame. */
public final class SessionTracker {
    private SessionTracker() {}

    @RequiresApi(29)
    public static void recordSession(int loadToken) {
        Trace.beginAsyncSection("zap", loadToken);
    }
}
