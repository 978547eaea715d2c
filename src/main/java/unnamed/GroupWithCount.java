/*
 * An immutable value holding a custom group's order, member count, id and name.
 */
package unnamed;

import java.util.Objects;

/** A custom group with its member count. */
public final class GroupWithCount {
    public final int sortOrder;
    public final int memberCount;
    public final long groupId;
    public final String name;

    public GroupWithCount(int sortOrder, int memberCount, long groupId, String name) {
        this.sortOrder = sortOrder;
        this.memberCount = memberCount;
        this.groupId = groupId;
        this.name = name;
    }

    /**
     * All four fields must match; name may be null and is compared with Objects.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GroupWithCount)) return false;
        GroupWithCount that = (GroupWithCount) other;
        return sortOrder == that.sortOrder
                && memberCount == that.memberCount
                && groupId == that.groupId
                && Objects.equals(name, that.name);
    }

    /**
     * Hashes the same four fields, so equal values hash alike as HashMap and HashSet need.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sortOrder, memberCount, groupId, name);
    }
}
