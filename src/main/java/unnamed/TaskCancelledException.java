/*
 * CancellationException that carries an int reason code fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TaskCancelledException extends CancellationException {
    public final int reason;

    public TaskCancelledException(int reason) {
        this.reason = reason;
    }
}
