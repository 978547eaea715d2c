/*
 * Converts a timeout to whole milliseconds with OkHttp's own check. That check throws
 * IllegalArgumentException for a negative duration or one past Int.MAX_VALUE ms.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** OkHttp's timeout check: the duration in milliseconds as an int, rejecting bad values. */
public final class Durations {
    private Durations() {
    }

    public static int of(long duration, TimeUnit unit) {
        return okhttp3.internal._UtilJvmKt.checkDuration("timeout", duration, unit);
    }
}
