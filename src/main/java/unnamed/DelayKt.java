/*
 * Checks a timeout through OkHttp and returns it as whole milliseconds in an int.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** OkHttp's timeout check under a second name (see Durations). */
public final class DelayKt {
    private DelayKt() {
    }

    public static int toDuration(long duration, TimeUnit unit) {
        // Negative or too large values throw IllegalArgumentException, and the message names them
        // timeout.
        return okhttp3.internal._UtilJvmKt.checkDuration("timeout", duration, unit);
    }
}
