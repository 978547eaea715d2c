/*
 * Immutable profile record for backups, serializable through BackupProfileSerializer, with value
 * semantics: equals compares all six properties, hashCode folds all six into one int, and toString
 * lists them in declaration order. The six-argument constructor is for callers in code, while the
 * one with a leading int presence mask refuses any input in which a property bit is absent before
 * it assigns anything.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class BackupProfile {
    public static final BackupProfileCompanion Companion = new BackupProfileCompanion();

    public final long oldId;
    public final String name;
    public final int avatar;
    public final boolean isKids;
    public final int sortOrder;
    public final long createdAt;

    public BackupProfile(int i, long j, String str, int i2, boolean z, int i3, long j2) {
        // 63 is the six low bits, one for each of the six properties, and all of them must be set;
        // for example i = 31 gives 31 & 63 = 31, which is not 63, so the missing-fields path runs.
        if (63 != (i & 63)) {
            PlaceholderHelper.throwMissingFields(i, 63, BackupProfileSerializer.INSTANCE.getDescriptor());
            // throw null raises a NullPointerException, so the constructor cannot finish normally
            // even if throwMissingFields returns.
            throw null;
        }
        this.oldId = j;
        this.name = str;
        this.avatar = i2;
        this.isKids = z;
        this.sortOrder = i3;
        this.createdAt = j2;
    }

    public BackupProfile(long j, String name, int i, boolean z, int i2, long j2) {
        // getClass on name throws NullPointerException for a null name, so no profile is built
        // without one.
        name.getClass();
        this.oldId = j;
        this.name = name;
        this.avatar = i;
        this.isKids = z;
        this.sortOrder = i2;
        this.createdAt = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupProfile)) {
            return false;
        }
        BackupProfile backupProfile = (BackupProfile) obj;
        if (this.oldId != backupProfile.oldId) {
            return false;
        }
        if (!ObfuscatedStateHelpers.safeEquals(this.name, backupProfile.name)) {
            return false;
        }
        if (this.avatar != backupProfile.avatar) {
            return false;
        }
        if (this.isKids != backupProfile.isKids) {
            return false;
        }
        if (this.sortOrder != backupProfile.sortOrder) {
            return false;
        }
        return this.createdAt == backupProfile.createdAt;
    }

    @Override
    public final int hashCode() {
        // Seeds with oldId's hash times 31, then feeds name, avatar, isKids and sortOrder through
        // the helpers with factor 31; createdAt's hash is added last with no further multiplier.
        int hash = HashUtils.mixString(Long.hashCode(this.oldId) * 31, 31, this.name);
        int withKids = HashCombiner.mixBoolean(HashMixer.mixInt(this.avatar, hash, 31), 31, this.isKids);
        int withOrder = HashMixer.mixInt(this.sortOrder, withKids, 31);
        return Long.hashCode(this.createdAt) + withOrder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderHelpers.startWithLong(this.oldId, "BackupProfile(oldId=", ", name=", this.name).append(", avatar=").append(this.avatar)
                .append(", isKids=").append(this.isKids).append(", sortOrder=").append(this.sortOrder).append(", createdAt=");
        return HashCombiner.finishWithLong(this.createdAt, ")", sb);
    }
}
