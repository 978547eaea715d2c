/*
 * Holds a mutable timeout in microseconds that starts at Long.MAX_VALUE until it is set.
 */
package unnamed;

public final class TimeoutHolder extends SuspendStub {
    public long timeoutUs = Long.MAX_VALUE;

    public final long getTimeoutUs() {
        return this.timeoutUs;
    }

    public final void setTimeoutUs(long j) {
        this.timeoutUs = j;
    }
}
