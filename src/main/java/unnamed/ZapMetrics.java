/*
 * The token must equal the cookie passed when the section began, or the trace shows no matching
 * end. Async trace sections need API 29.
 */
package unnamed;

import android.os.Trace;
import androidx.annotation.RequiresApi;

/** Closes the "zap" async trace section SessionTracker opened for the load. */
public final class ZapMetrics {
    private ZapMetrics() {}

    @RequiresApi(29)
    public static void record(int loadToken) {
        Trace.endAsyncSection("zap", loadToken);
    }
}
