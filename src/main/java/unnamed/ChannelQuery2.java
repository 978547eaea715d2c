/*
 * Runs one of three database operations on the connection passed to execute, chosen by kind. The
 * two lookups find the neighbouring visible live channel before or after a sort position in a
 * playlist. The third stores a playlist's preferred server index. The first constructor always
 * builds the update; the second lets the caller choose. In the lookups, data is the playlist id
 * and value is the sort order to step from; in the update, value is the new index and data is the
 * playlist id. Each branch prepares a statement, binds it, steps it and closes it in a finally
 * block.
 */
package unnamed;

public final class ChannelQuery2 implements ObjectFunction {
    // 0: previous visible channel, 1: next visible channel, otherwise: update of the preferred server index
    public final byte kind;
    public final int value;
    public final long data;

    /**
     * Kind 2 is matched by neither case 0 nor case 1, so it lands in the default branch and
     * performs the update.
     */
    public ChannelQuery2(int value, long data) {
        this.kind = 2;
        this.value = value;
        this.data = data;
    }

    /**
     * Any kind other than 0 or 1 also performs the update, so kind 5 behaves exactly like kind 2.
     */
    public ChannelQuery2(long data, int value, byte kind) {
        this.kind = kind;
        this.data = data;
        this.value = value;
    }

    @Override
    public final Object execute(Object c) {
        // Each case returns from inside its own try, so control never falls through into the next
        // case.
        switch (this.kind) {
            case 0: {
                DbConnection db = (DbConnection)c;
                // Picks the row with the largest sortOrder strictly below value. Soft-deleted rows
                // (deletedAt set) are skipped, as are channels listed in hidden_channels for the
                // same playlist and stream. With visible sort orders 3, 5 and 9 and value 5, the
                // result is the row with 3. With value 3, no row matches and the method returns
                // null; it does not wrap around to the end.
                final DbStatement statement = db.prepare("SELECT l.*, 0 AS isFavorite FROM live_channels l WHERE l.playlistId = ? AND l.sortOrder < ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId) ORDER BY l.sortOrder DESC LIMIT 1");
                try {
                    statement.bindLong(1, this.data);
                    statement.bindLong(2, (long)this.value);
                    // Column positions are resolved by name before stepping, so the mapping does
                    // not depend on the column order that l.* produces.
                    final int playlistIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "playlistId");
                    final int streamIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "streamId");
                    final int numberIndex = CursorColumns.getColumnIndexOrThrow(statement, "number");
                    final int nameIndex = CursorColumns.getColumnIndexOrThrow(statement, "name");
                    final int logoUrlIndex = CursorColumns.getColumnIndexOrThrow(statement, "logoUrl");
                    final int epgChannelIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "epgChannelId");
                    final int categoryIdIndex = CursorColumns.getColumnIndexOrThrow(statement, "categoryId");
                    final int hasCatchUpIndex = CursorColumns.getColumnIndexOrThrow(statement, "hasCatchUp");
                    final int catchUpDaysIndex = CursorColumns.getColumnIndexOrThrow(statement, "catchUpDays");
                    final int addedAtIndex = CursorColumns.getColumnIndexOrThrow(statement, "addedAt");
                    final int sortOrderIndex = CursorColumns.getColumnIndexOrThrow(statement, "sortOrder");
                    final int hashIndex = CursorColumns.getColumnIndexOrThrow(statement, "hash");
                    final int streamUrlIndex = CursorColumns.getColumnIndexOrThrow(statement, "streamUrl");
                    final int deletedAtIndex = CursorColumns.getColumnIndexOrThrow(statement, "deletedAt");
                    final int isFavoriteIndex = CursorColumns.getColumnIndexOrThrow(statement, "isFavorite");
                    Object c2;
                    // LIMIT 1 yields at most one row, so a single step is enough; false means
                    // there is no visible neighbour in that direction.
                    if (statement.step()) {
                        // The query selects the constant 0 as isFavorite, so this branch always
                        // produces a result marked as not favourite.
                        final boolean isFavorite = (int)statement.getLong(isFavoriteIndex) != 0;
                        final long playlistId = statement.getLong(playlistIdIndex);
                        final long streamId = statement.getLong(streamIdIndex);
                        // Nullable columns are tested with isNull first, so a missing value
                        // becomes a null box rather than 0. Columns read without the test, such as
                        // name and catchUpDays, are taken as present.
                        final Integer number = statement.isNull(numberIndex) ? null : Integer.valueOf((int)statement.getLong(numberIndex));
                        final String name = statement.getText(nameIndex);
                        final String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                        final String epgChannelId = statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
                        final String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                        final boolean hasCatchUp = (int)statement.getLong(hasCatchUpIndex) != 0;
                        final int catchUpDays = (int)statement.getLong(catchUpDaysIndex);
                        final Long addedAt = statement.isNull(addedAtIndex) ? null : Long.valueOf(statement.getLong(addedAtIndex));
                        final int sortOrder = (int)statement.getLong(sortOrderIndex);
                        final long hash = statement.getLong(hashIndex);
                        final String streamUrl = statement.isNull(streamUrlIndex) ? null : statement.getText(streamUrlIndex);
                        final Long deletedAt = statement.isNull(deletedAtIndex) ? null : Long.valueOf(statement.getLong(deletedAtIndex));
                        final ChannelEntity channel = new ChannelEntity(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt);
                        c2 = new ChannelWithFavorite(channel, isFavorite);
                    }
                    else {
                        // Null is the caller's signal that no neighbouring channel exists.
                        c2 = null;
                    }
                    return c2;
                }
                finally {
                    // Runs on the normal return and on any exception from binding or reading, so
                    // the statement is released either way.
                    statement.close();
                }
            }
            case 1: {
                DbConnection db2 = (DbConnection)c;
                // Mirror of the previous query, with the smallest sortOrder strictly above value
                // taken in ascending order. With visible sort orders 3, 5 and 9, value 5 gives the
                // row with 9 and value 9 gives null.
                final DbStatement statement2 = db2.prepare("SELECT l.*, 0 AS isFavorite FROM live_channels l WHERE l.playlistId = ? AND l.sortOrder > ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId) ORDER BY l.sortOrder LIMIT 1");
                try {
                    statement2.bindLong(1, this.data);
                    statement2.bindLong(2, (long)this.value);
                    final int playlistIdIndex = CursorColumns.getColumnIndexOrThrow(statement2, "playlistId");
                    final int streamIdIndex = CursorColumns.getColumnIndexOrThrow(statement2, "streamId");
                    final int numberIndex = CursorColumns.getColumnIndexOrThrow(statement2, "number");
                    final int nameIndex = CursorColumns.getColumnIndexOrThrow(statement2, "name");
                    final int logoUrlIndex = CursorColumns.getColumnIndexOrThrow(statement2, "logoUrl");
                    final int epgChannelIdIndex = CursorColumns.getColumnIndexOrThrow(statement2, "epgChannelId");
                    final int categoryIdIndex = CursorColumns.getColumnIndexOrThrow(statement2, "categoryId");
                    final int hasCatchUpIndex = CursorColumns.getColumnIndexOrThrow(statement2, "hasCatchUp");
                    final int catchUpDaysIndex = CursorColumns.getColumnIndexOrThrow(statement2, "catchUpDays");
                    final int addedAtIndex = CursorColumns.getColumnIndexOrThrow(statement2, "addedAt");
                    final int sortOrderIndex = CursorColumns.getColumnIndexOrThrow(statement2, "sortOrder");
                    final int hashIndex = CursorColumns.getColumnIndexOrThrow(statement2, "hash");
                    final int streamUrlIndex = CursorColumns.getColumnIndexOrThrow(statement2, "streamUrl");
                    final int deletedAtIndex = CursorColumns.getColumnIndexOrThrow(statement2, "deletedAt");
                    final int isFavoriteIndex = CursorColumns.getColumnIndexOrThrow(statement2, "isFavorite");
                    Object result;
                    // Maps the row to a ChannelWithFavorite exactly as the previous-channel branch
                    // does, again with isFavorite false.
                    if (statement2.step()) {
                        final boolean isFavorite = (int)statement2.getLong(isFavoriteIndex) != 0;
                        final long playlistId = statement2.getLong(playlistIdIndex);
                        final long streamId = statement2.getLong(streamIdIndex);
                        final Integer number = statement2.isNull(numberIndex) ? null : Integer.valueOf((int)statement2.getLong(numberIndex));
                        final String name = statement2.getText(nameIndex);
                        final String logoUrl = statement2.isNull(logoUrlIndex) ? null : statement2.getText(logoUrlIndex);
                        final String epgChannelId = statement2.isNull(epgChannelIdIndex) ? null : statement2.getText(epgChannelIdIndex);
                        final String categoryId = statement2.isNull(categoryIdIndex) ? null : statement2.getText(categoryIdIndex);
                        final boolean hasCatchUp = (int)statement2.getLong(hasCatchUpIndex) != 0;
                        final int catchUpDays = (int)statement2.getLong(catchUpDaysIndex);
                        final Long addedAt = statement2.isNull(addedAtIndex) ? null : Long.valueOf(statement2.getLong(addedAtIndex));
                        final int sortOrder = (int)statement2.getLong(sortOrderIndex);
                        final long hash = statement2.getLong(hashIndex);
                        final String streamUrl = statement2.isNull(streamUrlIndex) ? null : statement2.getText(streamUrlIndex);
                        final Long deletedAt = statement2.isNull(deletedAtIndex) ? null : Long.valueOf(statement2.getLong(deletedAtIndex));
                        final ChannelEntity channel = new ChannelEntity(playlistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt);
                        result = new ChannelWithFavorite(channel, isFavorite);
                    }
                    else {
                        result = null;
                    }
                    return result;
                }
                finally {
                    statement2.close();
                }
            }
            // Handles kind 2 and every other value outside 0 and 1.
            default: {
                final DbConnection db2 = (DbConnection)c;
                // If no playlist has the bound id, the update changes nothing and the branch still
                // returns the same value.
                final DbStatement updateStatement = db2.prepare("UPDATE playlists SET preferredServerIndex = ? WHERE id = ?");
                try {
                    // The binding order is the reverse of the lookups: here value fills the first
                    // parameter and data the second.
                    updateStatement.bindLong(1, (long)this.value);
                    updateStatement.bindLong(2, this.data);
                    // The boolean from step is ignored because an UPDATE returns no rows to read.
                    updateStatement.step();
                    // Returns the shared unit instance rather than null, so the caller still
                    // receives a non-null result.
                    return UnitValue.INSTANCE;
                }
                finally {
                    updateStatement.close();
                }
            }
        }
    }
}
