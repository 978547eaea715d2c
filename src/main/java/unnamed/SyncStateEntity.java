/*
 * Immutable record of the sync status of one kind of data for a playlist: last success time, last
 * error, item count, pending removals, and the rematch and purge counts. kind must be non-null,
 * while lastSuccessAt and lastError may be null. The shorter constructors set some or all of the
 * trailing counts to 0. equals, hashCode and toString each use all eleven fields.
 */
package unnamed;

public final class SyncStateEntity {
    public final long playlistId;
    public final String kind;
    public final Long lastSuccessAt;
    public final String lastError;
    public final int itemCount;
    public final int pendingRemovalCount;
    public final int pendingRemovalOf;
    public final int pendingRematchMatched;
    public final int pendingRematchTotal;
    public final int rematchedCount;
    public final int purgedUserDataCount;

    public SyncStateEntity(long playlistId, String kind, Long lastSuccessAt, String lastError, int itemCount, int pendingRemovalCount, int pendingRemovalOf, int pendingRematchMatched, int pendingRematchTotal, int rematchedCount, int purgedUserDataCount) {
        // getClass rejects a null kind with a NullPointerException before any field is set.
        kind.getClass();
        this.playlistId = playlistId;
        this.kind = kind;
        this.lastSuccessAt = lastSuccessAt;
        this.lastError = lastError;
        this.itemCount = itemCount;
        this.pendingRemovalCount = pendingRemovalCount;
        this.pendingRemovalOf = pendingRemovalOf;
        this.pendingRematchMatched = pendingRematchMatched;
        this.pendingRematchTotal = pendingRematchTotal;
        this.rematchedCount = rematchedCount;
        this.purgedUserDataCount = purgedUserDataCount;
    }

    /**
     * i4 is a bit mask, not a count. The 32 bit turns pendingRemovalCount into 0 and the 64 bit
     * turns pendingRemovalOf into 0, and the four rematch and purge counts are always 0. Example:
     * i4 = 96 zeroes both, while i4 = 0 keeps i2 and i3.
     */
    public SyncStateEntity(long j, String str, Long l, String str2, int i, int i2, int i3, int i4) {
        // Both ternaries must run inside the this(...) call, because a delegating constructor
        // cannot run statements first.
        this(j, str, l, str2, i, (i4 & 32) != 0 ? 0 : i2, (i4 & 64) != 0 ? 0 : i3, 0, 0, 0, 0);
    }

    /** The form the syncers use for kinds without rematching: the rematch and purge counts are 0. */
    public SyncStateEntity(long playlistId, String kind, Long lastSuccessAt, String lastError, int itemCount, int pendingRemovalCount, int pendingRemovalOf) {
        this(playlistId, kind, lastSuccessAt, lastError, itemCount, pendingRemovalCount, pendingRemovalOf, 0, 0, 0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without any field checks.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncStateEntity)) {
            return false;
        }
        SyncStateEntity syncStateEntity = (SyncStateEntity) obj;
        // Every field must match: the long and the ints are compared with ==, and the String and
        // Long fields through safeEquals.
        if (this.playlistId != syncStateEntity.playlistId) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(this.kind, syncStateEntity.kind)) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(this.lastSuccessAt, syncStateEntity.lastSuccessAt)) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(this.lastError, syncStateEntity.lastError)) {
            return false;
        }
        if (this.itemCount != syncStateEntity.itemCount) {
            return false;
        }
        if (this.pendingRemovalCount != syncStateEntity.pendingRemovalCount) {
            return false;
        }
        if (this.pendingRemovalOf != syncStateEntity.pendingRemovalOf) {
            return false;
        }
        if (this.pendingRematchMatched != syncStateEntity.pendingRematchMatched) {
            return false;
        }
        if (this.pendingRematchTotal != syncStateEntity.pendingRematchTotal) {
            return false;
        }
        if (this.rematchedCount != syncStateEntity.rematchedCount) {
            return false;
        }
        return this.purgedUserDataCount == syncStateEntity.purgedUserDataCount;
    }

    @Override
    public final int hashCode() {
        // Starts from playlistId times 31 and folds in kind through HashUtils.d. lastSuccessAt and
        // lastError are then added, each counting as 0 when null.
        int d = HashUtils.d(Long.hashCode(this.playlistId) * 31, 31, this.kind);
        Long l = this.lastSuccessAt;
        int hashCode = (d + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.lastError;
        // The six int counts are folded through nested SqlBuilderFactory.c calls, itemCount
        // innermost, and purgedUserDataCount is added last, so every field that equals checks also
        // feeds the hash.
        return Integer.hashCode(this.purgedUserDataCount) + SqlBuilderFactory.c(this.rematchedCount, SqlBuilderFactory.c(this.pendingRematchTotal, SqlBuilderFactory.c(this.pendingRematchMatched, SqlBuilderFactory.c(this.pendingRemovalOf, SqlBuilderFactory.c(this.pendingRemovalCount, SqlBuilderFactory.c(this.itemCount, (hashCode + (str != null ? str.hashCode() : 0)) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.kind;
        Long l = this.lastSuccessAt;
        String str2 = this.lastError;
        int i = this.itemCount;
        int i2 = this.pendingRemovalCount;
        int i3 = this.pendingRemovalOf;
        int i4 = this.pendingRematchMatched;
        int i5 = this.pendingRematchTotal;
        int i6 = this.rematchedCount;
        int i7 = this.purgedUserDataCount;
        // FloatMath.h receives playlistId, the opening text and kind; the remaining fields are
        // then appended in declaration order, and a closing parenthesis ends the text.
        StringBuilder sb = FloatMath.h(this.playlistId, "SyncStateEntity(playlistId=", ", kind=", str);
        sb.append(", lastSuccessAt=");
        sb.append(l);
        sb.append(", lastError=");
        sb.append(str2);
        sb.append(", itemCount=");
        sb.append(i);
        sb.append(", pendingRemovalCount=");
        sb.append(i2);
        sb.append(", pendingRemovalOf=");
        sb.append(i3);
        sb.append(", pendingRematchMatched=");
        sb.append(i4);
        sb.append(", pendingRematchTotal=");
        sb.append(i5);
        sb.append(", rematchedCount=");
        sb.append(i6);
        sb.append(", purgedUserDataCount=");
        sb.append(i7);
        sb.append(")");
        return sb.toString();
    }

    /** A state row that carries only a count (SearchIndexBackfiller's "search_index" marker). */
    public SyncStateEntity(long playlistId, String kind, Long lastSuccessAt, String lastError, int itemCount) {
        // Every count after itemCount is passed as 0.
        this(playlistId, kind, lastSuccessAt, lastError, itemCount, 0, 0, 0, 0, 0, 0);
    }
}
