/*
 * An immutable set of playback options, three booleans plus a ConnectionStatus. equals, hashCode
 * and toString are built over all four fields, so two instances holding the same values match.
 */
package unnamed;

public final class PlaybackPrefs {
    public final boolean keepMini;
    public final boolean lowRam;
    public final boolean instantZap;
    public final ConnectionStatus instantZapBlocked;

    public PlaybackPrefs(boolean keepMini, boolean lowRam, boolean instantZap, ConnectionStatus instantZapBlocked) {
        this.keepMini = keepMini;
        this.lowRam = lowRam;
        this.instantZap = instantZap;
        this.instantZapBlocked = instantZapBlocked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackPrefs prefs)) {
            return false;
        }
        if (this.keepMini != prefs.keepMini) {
            return false;
        }
        if (this.lowRam != prefs.lowRam) {
            return false;
        }
        if (this.instantZap != prefs.instantZap) {
            return false;
        }
        // The status is compared by reference, and null equals only null.
        return this.instantZapBlocked == prefs.instantZapBlocked;
    }

    @Override
    public final int hashCode() {
        // The hash starts as keepMini's boolean hash times 31, then folds in lowRam and instantZap
        // through HashCombiner.e with factor 31. Finally it adds the status hash, which is 0 when
        // the status is null.
        int hash = Boolean.hashCode(this.keepMini) * 31;
        hash = HashCombiner.e(hash, 31, this.lowRam);
        hash = HashCombiner.e(hash, 31, this.instantZap);
        ConnectionStatus blockedFlag = this.instantZapBlocked;
        int flagHash = blockedFlag == null ? 0 : blockedFlag.hashCode();
        return hash + flagHash;
    }

    @Override
    public final String toString() {
        return "PlaybackPrefs(keepMini=" + this.keepMini + ", lowRam=" + this.lowRam + ", instantZap=" + this.instantZap + ", instantZapBlocked=" + this.instantZapBlocked + ")";
    }
}
