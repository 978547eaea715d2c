/*
 * A database task that reads one group's member rows, ordered by sortOrder, and maps each to a
 * GroupMemberEntity; an empty group gives an empty list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Room block: the members of one custom group in their order (the body of QueryDispatcher kind 11,
 * whose grab-bag file also holds Compose bodies and stays outside the build).
 */
public final class GroupMembersQuery implements DatabaseTask {
    public final long groupId;

    public GroupMembersQuery(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public Object invoke(Object obj) {
        DbStatement statement = ((DbConnection) obj).prepare("SELECT * FROM group_members WHERE groupId = ? ORDER BY sortOrder");
        try {
            // Parameter indexes start at 1, matching the single ? in the query.
            statement.bindLong(1, groupId);
            // Columns are looked up by name once, before stepping, so the loop relies only on
            // these indexes.
            int groupIdIndex = CursorColumns.getColumnIndex(statement, "groupId");
            int playlistIdIndex = CursorColumns.getColumnIndex(statement, "playlistId");
            int streamIdIndex = CursorColumns.getColumnIndex(statement, "streamId");
            int sortOrderIndex = CursorColumns.getColumnIndex(statement, "sortOrder");
            ArrayList<GroupMemberEntity> rows = new ArrayList<>();
            while (statement.step()) {
                // sortOrder is read as a long and narrowed to int.
                rows.add(new GroupMemberEntity(statement.getLong(groupIdIndex), statement.getLong(playlistIdIndex),
                        statement.getLong(streamIdIndex), (int) statement.getLong(sortOrderIndex)));
            }
            return rows;
        } finally {
            // Runs on success and on failure, so the statement is closed even if a read throws.
            statement.close();
        }
    }
}
