/*
 * Runs when a load's timeout elapses and, for the load that is still current, clears the pending
 * timeout and may log a timeout line.
 */
package unnamed;

import android.util.Log;

/**
 * The load timeout of one load (token = the controller's session counter then). A timeout of an
 * earlier load is stale and does nothing; otherwise a load that has not become ready is logged.
 */
public final class TimeoutTask implements Runnable {
    public final int token;
    public final PlaybackController controller;

    public TimeoutTask(int token, PlaybackController controller) {
        this.token = token;
        this.controller = controller;
    }

    @Override
    public void run() {
        // A newer load has changed sessionCounter, so this task returns before it touches state
        // that now belongs to that load.
        if (token != controller.sessionCounter) {
            return;
        }
        // This is reached only for the current load, so a stale task never clears a newer load's
        // runnable.
        controller.timeoutRunnable = null;
        // hasErrorEvent is set once the load's ready time was logged.
        if (!controller.hasErrorEvent && Log.isLoggable("BribevikPerf", Log.INFO)) {
            Log.println(Log.INFO, "BribevikPerf", "zap timeout_ms=" + controller.timeoutMs);
        }
    }
}
