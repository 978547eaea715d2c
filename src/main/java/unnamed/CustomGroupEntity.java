/*
 * Immutable custom_groups row with value equality over all five fields. The five-argument
 * constructor rebuilds a stored row; the four-argument one makes an unsaved group whose groupId is
 * 0.
 */
package unnamed;

import java.util.Objects;

/** A custom_groups row (sortOrder comes first in the constructor). */
public final class CustomGroupEntity {
    public final int sortOrder;
    public final long groupId;
    public final long playlistId;
    public final long profileId;
    public final String name;

    public CustomGroupEntity(int sortOrder, long groupId, long playlistId, long profileId, String name) {
        this.sortOrder = sortOrder;
        this.groupId = groupId;
        this.playlistId = playlistId;
        this.profileId = profileId;
        this.name = name;
    }

    /** A new group: Room assigns groupId on insert. */
    public CustomGroupEntity(long playlistId, long profileId, String name, int sortOrder) {
        // sortOrder moves from last here to first in the target constructor, so the two argument
        // orders must not be mixed up.
        this(sortOrder, 0L, playlistId, profileId, name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomGroupEntity)) return false;
        CustomGroupEntity that = (CustomGroupEntity) other;
        // groupId takes part, so a new group with id 0 does not equal its stored copy once Room
        // gives it an id.
        return sortOrder == that.sortOrder
                && groupId == that.groupId
                && playlistId == that.playlistId
                && profileId == that.profileId
                && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, so equal groups hash alike; Objects.hash boxes
        // them into a new array on each call.
        return Objects.hash(sortOrder, groupId, playlistId, profileId, name);
    }
}
