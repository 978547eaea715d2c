/*
 * Immutable record of one connection measurement: a VideoQuality level, optional mbps and ttfbMs
 * readings, and the time it was measured. equals, hashCode and toString each cover all four
 * fields, so two measurements with the same level but different times are distinct.
 */
package unnamed;

public final class ConnectionQuality {
    public final VideoQuality level;
    public final Double mbps;
    public final Long ttfbMs;
    public final long measuredAt;

    public ConnectionQuality(VideoQuality level, Double mbps, Long ttfbMs, long measuredAt) {
        // level.getClass() throws NullPointerException for a null level, so level is never null;
        // mbps and ttfbMs may be null.
        level.getClass();
        this.level = level;
        this.mbps = mbps;
        this.ttfbMs = ttfbMs;
        this.measuredAt = measuredAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionQuality)) {
            return false;
        }
        ConnectionQuality connectionQuality = (ConnectionQuality) obj;
        // Enum-style reference comparison of level runs first, before the nullable fields are
        // checked.
        if (this.level != connectionQuality.level) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(this.mbps, connectionQuality.mbps) || !ObfuscatedStateHelpers.safeEquals(this.ttfbMs, connectionQuality.ttfbMs)) {
            return false;
        }
        if (this.measuredAt != connectionQuality.measuredAt) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double d = this.mbps;
        int i = 0;
        // Uses the usual multiply-by-31 chaining, and a null mbps or ttfbMs contributes 0 at its
        // step.
        int hashCode = (this.level.hashCode() * 31) + (d != null ? d.hashCode() : 0);
        Long l = this.ttfbMs;
        if (l != null) {
            i = l.hashCode();
        }
        int i2 = (hashCode * 31) + i;
        // Long.hashCode folds the 64-bit time into an int by XOR-ing its high and low halves.
        return Long.hashCode(this.measuredAt) + (i2 * 31);
    }

    @Override
    public final String toString() {
        return "ConnectionQuality(level=" + this.level + ", mbps=" + this.mbps + ", ttfbMs=" + this.ttfbMs + ", measuredAt=" + this.measuredAt + ")";
    }
}
