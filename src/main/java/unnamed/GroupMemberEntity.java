/*
 * Value record linking a stream within a playlist to a group at a sort position. Equality and
 * hashing both use all four fields, so records with matching fields count as duplicates in
 * hash-based collections.
 */
package unnamed;

public final class GroupMemberEntity {
    public final long groupId;
    public final long playlistId;
    public final long streamId;
    public final int sortOrder;

    public GroupMemberEntity(final long groupId, final long playlistId, final long streamId, final int sortOrder) {
        this.groupId = groupId;
        this.playlistId = playlistId;
        this.streamId = streamId;
        this.sortOrder = sortOrder;
    }

    @Override
    public final String toString() {
        return "GroupMemberEntity(groupId=" + this.groupId + ", playlistId=" + this.playlistId + ", streamId=" + this.streamId + ", sortOrder=" + this.sortOrder + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, groupId=1 with
        // the other fields 0 gives ((1*31+0)*31+0)*31+0 = 29791, while playlistId=1 with the rest
        // 0 gives (31+0)*31+0 = 961, so swapping field values changes the hash.
        return ((((Long.hashCode(this.groupId) * 31 + Long.hashCode(this.playlistId)) * 31 + Long.hashCode(this.streamId)) * 31) + Integer.hashCode(this.sortOrder));
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity is checked first. Null and objects of other classes fail the instanceof test
        // and fall through to false.
        if (this != o) {
            if (o instanceof GroupMemberEntity) {
                final GroupMemberEntity groupMemberEntity = (GroupMemberEntity)o;
                if (this.groupId == groupMemberEntity.groupId && this.playlistId == groupMemberEntity.playlistId && this.streamId == groupMemberEntity.streamId && this.sortOrder == groupMemberEntity.sortOrder) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final long getPlaylistId() {
        return this.playlistId;
    }

    public final long getStreamId() {
        return this.streamId;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }
}
