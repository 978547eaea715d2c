/*
 * Immutable profile record holding an id, a name, an avatar number, a kids flag, a sort position
 * and a creation time, with value equality over all six fields. The shorter constructor fixes
 * profileId at 0, and getId exposes profileId under a second name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEntity
{
    public final int avatar;
    public final long createdAt;
    public final boolean isKids;
    public final String name;
    public final long profileId;
    public final int sortOrder;
    
    public ProfileEntity(final long profileId, final String name, final int avatar, final boolean isKids, final int sortOrder, final long createdAt) {
        // A null name throws a NullPointerException here, so equals, hashCode and toString can
        // rely on a non-null name.
        name.getClass();
        this.profileId = profileId;
        this.name = name;
        this.avatar = avatar;
        this.isKids = isKids;
        this.sortOrder = sortOrder;
        this.createdAt = createdAt;
    }

    public ProfileEntity(final String name, final int avatar, final boolean isKids, final int sortOrder, final long createdAt) {
        // Every entity built this way has profileId 0. Two of them with the same other five fields
        // are therefore equal and hash alike.
        this(0L, name, avatar, isKids, sortOrder, createdAt);
    }
    
    /** profileId under the name the syncs read (it.id). */
    public final long getId() {
        return profileId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileEntity)) {
            return false;
        }
        final ProfileEntity profileEntity = (ProfileEntity)o;
        // All six fields must match, including createdAt. Entities differing only in creation time
        // are not equal.
        return this.profileId == profileEntity.profileId && Intrinsics.areEqual(this.name, profileEntity.name) && this.avatar == profileEntity.avatar && this.isKids == profileEntity.isKids && this.sortOrder == profileEntity.sortOrder && this.createdAt == profileEntity.createdAt;
    }
    
    @Override
    public final int hashCode() {
        // Begins with the profileId hash times 31, then folds in name, avatar, isKids and
        // sortOrder in turn through helpers given multiplier 31. It finally adds the createdAt
        // hash without a further multiplier.
        return Long.hashCode(this.createdAt) + Assertions.combineIntHash(this.sortOrder, CoverView.combineBooleanHash(Assertions.combineIntHash(this.avatar, HashCombiner.combineStringHash(Long.hashCode(this.profileId) * 31, 31, this.name), 31), 31, this.isKids), 31);
    }
    
    @Override
    public final String toString() {
        // StringBuilders.startWithLong is given the id, the opening label, the name label and the
        // name. The remaining fields are appended in order, and CoverView.finishWithLong adds
        // createdAt and the closing parenthesis.
        final StringBuilder builder = StringBuilders.startWithLong(this.profileId, "ProfileEntity(profileId=", ", name=", this.name);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", isKids=");
        builder.append(this.isKids);
        builder.append(", sortOrder=");
        builder.append(this.sortOrder);
        builder.append(", createdAt=");
        return CoverView.finishWithLong(this.createdAt, ")", builder);
    }
}
