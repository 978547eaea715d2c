/*
 * Key for a menu toggle member by its group id; equals and hashCode depend only on groupId, and
 * toString renders it as MenuToggleMember(groupId=...).
 */
package unnamed;

public final class MenuToggleMemberId implements MenuToggleKey {
    public final long groupId;

    public MenuToggleMemberId(long groupId) {
        this.groupId = groupId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuToggleMemberId)) {
            return false;
        }
        return this.groupId == ((MenuToggleMemberId) obj).groupId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.groupId);
    }

    @Override // java.lang.Object
    public final String toString() {
        return SqlBuilderFactory.wrap(this.groupId, "MenuToggleMember(groupId=", ")");
    }
}
