/*
 * Immutable row state for one playlist, with field-by-field equality, hashing and text form.
 */
package unnamed;

public final class PlaylistRowUi {
    public final PlaylistRecord playlist;
    public final boolean active;
    public final boolean loading;
    public final PlaylistStatus status;
    /**
     * This field may be null; a null expiry equals only another null and hashes as 0.
     */
    public final Long expiresAtEpochSec;
    public final boolean refreshing;

    public PlaylistRowUi(PlaylistRecord playlist, boolean active, boolean loading, PlaylistStatus status, Long expiresAtEpochSec, boolean refreshing) {
        this.playlist = playlist;
        this.active = active;
        this.loading = loading;
        this.status = status;
        this.expiresAtEpochSec = expiresAtEpochSec;
        this.refreshing = refreshing;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlaylistRowUi)) return false;
        PlaylistRowUi _this = (PlaylistRowUi) object;
        // playlist must be non-null because equals and hashCode call it directly; status is
        // compared by identity below, and the nullable expiry through AppCommon.safeEquals.
        if (!this.playlist.equals(_this.playlist)) return false;
        if (this.active != _this.active) return false;
        if (this.loading != _this.loading) return false;
        if (this.status != _this.status) return false;
        if (!AppCommon.safeEquals(this.expiresAtEpochSec, _this.expiresAtEpochSec)) return false;
        if (this.refreshing != _this.refreshing) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with factor 31 (playlist, active, loading, then status
        // and expiry, each hashing as 0 when null), and refreshing is added last without a further
        // multiply.
        int n2 = HashCombiner.combine(HashCombiner.combine(this.playlist.hashCode() * 31, 31, this.active), 31, this.loading);
        PlaylistStatus playlistStatus = this.status;
        int n5 = (n2 + (playlistStatus == null ? 0 : playlistStatus.hashCode())) * 31;
        Long l = this.expiresAtEpochSec;
        int n4 = (n5 + (l != null ? l.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.refreshing) + n4;
    }

    @Override
    public final String toString() {
        return "PlaylistRowUi(playlist=" + this.playlist + ", active=" + this.active + ", loading=" + this.loading + ", status=" + this.status + ", expiresAtEpochSec=" + this.expiresAtEpochSec + ", refreshing=" + this.refreshing + ")";
    }
}
