/*
 * Immutable record of a playlist id with an old and a new stream id, compared, hashed and printed
 * by value across all three fields.
 */
package unnamed;

public final class PendingRematchEntity {
    public final long playlistId;
    public final long oldStreamId;
    public final long newStreamId;

    @Override
    public final String toString() {
        // Text comes out as PendingRematchEntity(playlistId=..., oldStreamId=...,
        // newStreamId=...), built by the two helpers in field order.
        return DataClassHelpers.appendLastField(HashUtils.startRecord(this.playlistId, "PendingRematchEntity(playlistId=", ", oldStreamId=").append(this.oldStreamId), this.newStreamId, ", newStreamId=", ")");
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so a playlistId of 7 contributes
        // 7 * 31 = 217 before oldStreamId is folded in; newStreamId's hash is added last.
        int n = HashCombiner.foldLongHash(Long.hashCode(this.playlistId) * 31, 31, this.oldStreamId);
        return Long.hashCode(this.newStreamId) + n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingRematchEntity)) {
            return false;
        }
        PendingRematchEntity pendingRematchEntity = (PendingRematchEntity)object;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (this.playlistId != pendingRematchEntity.playlistId) {
            return false;
        }
        if (this.oldStreamId != pendingRematchEntity.oldStreamId) {
            return false;
        }
        return this.newStreamId == pendingRematchEntity.newStreamId;
    }

    public PendingRematchEntity(long playlistId, long oldStreamId, long newStreamId) {
        this.playlistId = playlistId;
        this.oldStreamId = oldStreamId;
        this.newStreamId = newStreamId;
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final long getOldStreamId() {
        return this.oldStreamId;
    }

    public final long getNewStreamId() {
        return this.newStreamId;
    }
}
