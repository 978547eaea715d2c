/*
 * Runs one of several operations chosen by kind, each using the stored long as its only argument.
 * Most branches take a database connection, prepare one SQL statement, bind the long as its first
 * parameter, and then either collect result rows into a list or run a delete and return the m88.a
 * value. Branches 0 and 9 draw with the long, branch 6 sets a cursor handle property, and branch
 * 13 compares a time against it. Each statement is closed in a finally block, and any throwable is
 * rethrown unchecked.
 */
package unnamed;

import java.util.ArrayList;

public final class QueryDispatcher implements wf2 {
    /**
     * Picks the branch in b. Each of 0 to 28 has a case, and any other value, negative or above
     * 28, runs the default sync_state delete.
     */
    public final byte kind;

    /**
     * Despite its name, this long is bound as a groupId in cases 10 to 12 and as a profileId in
     * cases 14, 18, 19, 22 and 23. Cases 0, 6, 9 and 13 use it without SQL.
     */
    public final long playlistId;

    /**
     * Both fields are final, so one instance always runs the same branch with the same argument.
     * The id comes before the kind in this argument list.
     */
    public QueryDispatcher(long playlistId, byte kind) {
        this.kind = kind;
        this.playlistId = playlistId;
    }

    /**
     * The input's type depends on kind: a CacheScope for 0, a PropertyReceiver for 6, a PaintScope
     * for 9, a Long for 13, and a DbConnection for all others. A mismatched input fails with
     * ClassCastException, which is rethrown unchecked.
     */
    @Override
    public final Object b(Object obj) {
        try {
            String sql;
            Long lastChecked;
            m88 unit = m88.a;
            // Every branch reads the id from this local. Database branches bind it as parameter 1,
            // the only placeholder in each of their queries.
            long argument = this.playlistId;
            switch (this.kind) {
                case 0: {
                    CacheScope scope = (CacheScope) obj;
                    // Reads the upper 32 bits of the packed size as a float and halves it. If
                    // those bits hold 100.0f, both OutlineDrawer and ShapeOutlines.create receive
                    // 50.0f.
                    float floatBits = Float.intBitsToFloat((int) (scope.cacheParams.packedSize() >> 32)) / 2.0f;
                    // The stored long goes to ColorAction unchanged with 5 as its other argument,
                    // and whatever onDraw returns becomes the result.
                    return scope.onDraw(new OutlineDrawer(floatBits, ShapeOutlines.create(scope, floatBits), new ColorAction(argument, 5)));
                }
                case 1: {
                    DbConnection connection = (DbConnection) obj;
                    // Lists the playlist's live categories in sortOrder. Each category carries a
                    // count of its live_channels rows that are not deleted and whose streamId is
                    // not listed in hidden_channels for the same playlist.
                    sql = "\n        SELECT c.categoryId, c.name, c.sortOrder,\n          (SELECT COUNT(*) FROM live_channels l WHERE l.playlistId = c.playlistId AND l.categoryId = c.categoryId AND l.deletedAt IS NULL\n            AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId)) AS channelCount\n        FROM categories c\n        WHERE c.playlistId = ? AND c.type = 'live'\n        ORDER BY c.sortOrder\n        ";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        // Parameter indexes start at 1, so this fills the single ? in the WHERE
                        // clause.
                        statement.bindLong(1, argument);
                        // With no matching categories the loop never runs, and an empty list, not
                        // null, is returned.
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            // Columns are read by position: 0 categoryId and 1 name as text, 2
                            // sortOrder and 3 channelCount as longs narrowed to int.
                            int sortOrder = (int) statement.getLong(2);
                            // MovieEntry takes sortOrder, count, categoryId and name in that
                            // order, which differs from the column order of the query.
                            rows.add(new MovieEntry(sortOrder, (int) statement.getLong(3), statement.getText(0), statement.getText(1)));
                        }
                        return rows;
                    } finally {
                        // Closing in finally releases the statement even when stepping or reading
                        // a column throws. Every database branch below follows the same pattern.
                        statement.close();
                    }
                }
                case 2: {
                    DbConnection connection = (DbConnection) obj;
                    // Same row shape as case 1, but for vod categories, counting non-deleted
                    // vod_movies rows. This branch applies no hidden-item filter.
                    sql = "\n        SELECT c.categoryId, c.name, c.sortOrder,\n          (SELECT COUNT(*) FROM vod_movies v WHERE v.playlistId = c.playlistId AND v.categoryId = c.categoryId AND v.deletedAt IS NULL) AS channelCount\n        FROM categories c\n        WHERE c.playlistId = ? AND c.type = 'vod'\n        ORDER BY c.sortOrder\n        ";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            int sortOrder = (int) statement.getLong(2);
                            rows.add(new MovieEntry(sortOrder, (int) statement.getLong(3), statement.getText(0), statement.getText(1)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 3: {
                    DbConnection connection = (DbConnection) obj;
                    // Series categories, counting non-deleted vod_series rows. The count column
                    // keeps the alias channelCount, and the row mapping matches cases 1 and 2.
                    sql = "\n        SELECT c.categoryId, c.name, c.sortOrder,\n          (SELECT COUNT(*) FROM vod_series v WHERE v.playlistId = c.playlistId AND v.categoryId = c.categoryId AND v.deletedAt IS NULL) AS channelCount\n        FROM categories c\n        WHERE c.playlistId = ? AND c.type = 'series'\n        ORDER BY c.sortOrder\n        ";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            int sortOrder = (int) statement.getLong(2);
                            rows.add(new MovieEntry(sortOrder, (int) statement.getLong(3), statement.getText(0), statement.getText(1)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 4: {
                    DbConnection connection = (DbConnection) obj;
                    // Ids of the playlist's streams whose channel_health status is DEAD, boxed
                    // into Longs in whatever order the query yields, since it has no ORDER BY.
                    sql = "SELECT streamId FROM channel_health WHERE playlistId = ? AND status = 'DEAD'";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            rows.add(Long.valueOf(statement.getLong(0)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 5: {
                    DbConnection connection = (DbConnection) obj;
                    // MAX over zero rows still yields one row holding NULL. The isNull check
                    // therefore turns a playlist with no health checks into a null result, while
                    // any other result is the latest checkedAt.
                    sql = "SELECT MAX(checkedAt) FROM channel_health WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        // For this aggregate query a row is expected, so the isNull test, not
                        // step, is what handles the empty case.
                        if (statement.step()) {
                            if (!statement.isNull(0)) {
                                lastChecked = Long.valueOf(statement.getLong(0));
                                return lastChecked;
                            }
                        }
                        // Covers both a NULL maximum and a missing row, returning null instead of
                        // a number.
                        lastChecked = null;
                        return lastChecked;
                    } finally {
                        statement.close();
                    }
                }
                case 6: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    // Sets the handle-info property to a Cursor handle with the Middle anchor and
                    // the flag true. The stored long is passed as HandleInfo's second argument.
                    PropertyKey key = SelectionKeys.handleInfo;
                    HandleAnchor anchor = HandleAnchor.Middle;
                    HandleType handleType = HandleType.Cursor;
                    receiver.set(key, new HandleInfo(handleType, argument, anchor, true));
                    // Returns the m88.a value, as every branch that produces no data does.
                    return unit;
                }
                case 7: {
                    DbConnection connection = (DbConnection) obj;
                    // Reads the programme hashes for the whole playlist, one row per stored
                    // programme.
                    sql = "SELECT epgChannelId, startEpochSec, hash FROM epg_programmes WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            // EpgProgrammeHash takes startEpochSec and hash as longs and
                            // epgChannelId as text, so its arguments come from columns 1, 2 and 0.
                            rows.add(new EpgProgrammeHash(statement.getLong(1), statement.getLong(2), statement.getText(0)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 8: {
                    DbConnection connection = (DbConnection) obj;
                    // key is quoted with backticks so it is read as a column alias and not as a
                    // keyword.
                    sql = "SELECT epgChannelId AS `key`, hash FROM epg_channels WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            // EpgChannelHash gets hash from column 1 as a long first, then the
                            // aliased key text from column 0.
                            rows.add(new EpgChannelHash(statement.getLong(1), statement.getText(0)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 9: {
                    PaintScope paintScope = (PaintScope) obj;
                    // The border stroke width is 4 converted to pixels by the scope. The other
                    // StrokeStyle arguments are fixed.
                    float width = paintScope.toPx(4.0f);
                    StrokeStyle stroke = new StrokeStyle(width, 0.0f, 1, 0, 26);
                    // The border size comes from the scope's current size passed through
                    // offsetSize with a zero second argument.
                    long size = PaintScope.offsetSize(paintScope.getSize(), 0L);
                    // The stored long is passed to drawBorder as its first argument, alongside the
                    // size and the stroke.
                    paintScope.drawBorder(argument, size, stroke);
                    return unit;
                }
                case 10: {
                    DbConnection connection = (DbConnection) obj;
                    // Gives the next free sortOrder in the group: one past the highest, or 0 for
                    // an empty group, because COALESCE turns the NULL maximum into -1. For
                    // example, a highest value of 4 gives 5.
                    sql = "SELECT COALESCE(MAX(sortOrder), -1) + 1 FROM group_members WHERE groupId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        if (statement.step()) {
                            // The sum is narrowed to int, which wraps only if sortOrder values
                            // exceed the int range.
                            int nextSortOrder = (int) statement.getLong(0);
                            return Integer.valueOf(nextSortOrder);
                        }
                        // An aggregate without GROUP BY returns one row, so this fallback is not
                        // normally reached. It also gives 0, matching the empty-group answer.
                        return 0;
                    } finally {
                        statement.close();
                    }
                }
                case 11: {
                    DbConnection connection = (DbConnection) obj;
                    sql = "SELECT * FROM group_members WHERE groupId = ? ORDER BY sortOrder";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        // SELECT * leaves column positions to the table layout, so each index is
                        // looked up by name once, before the loop.
                        int groupIdIndex = CursorColumns.getColumnIndex(statement, "groupId");
                        int playlistIdIndex = CursorColumns.getColumnIndex(statement, "playlistId");
                        int streamIdIndex = CursorColumns.getColumnIndex(statement, "streamId");
                        int sortOrderIndex = CursorColumns.getColumnIndex(statement, "sortOrder");
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            long groupId = statement.getLong(groupIdIndex);
                            long memberPlaylistId = statement.getLong(playlistIdIndex);
                            long streamId = statement.getLong(streamIdIndex);
                            int sortOrder = (int) statement.getLong(sortOrderIndex);
                            // Each row becomes a GroupMemberEntity with group, playlist, stream
                            // and sort order, in that order, all ordered by sortOrder.
                            rows.add(new GroupMemberEntity(groupId, memberPlaylistId, streamId, sortOrder));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 12: {
                    DbConnection connection = (DbConnection) obj;
                    // All member stream ids of the group. Their order is unspecified because the
                    // query has no ORDER BY.
                    sql = "SELECT streamId FROM group_members WHERE groupId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            rows.add(Long.valueOf(statement.getLong(0)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                // With a stored value of 0, an input of 10800000 gives true and 10800001 gives
                // false. The sum overflows for stored values near Long.MAX_VALUE.
                case 13:
                    // True when the given time is at most three hours past the reference time.
                    return Boolean.valueOf(((Long) obj).longValue() <= argument + 10800000L);
                case 14: {
                    DbConnection connection = (DbConnection) obj;
                    // Removes every kid-allowed category row for the profile.
                    sql = "DELETE FROM kid_allowed_categories WHERE profileId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        // One step runs the delete, and the same value is returned whether or not
                        // any row matched.
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    DbConnection connection = (DbConnection) obj;
                    // Live channel ids with their hashes, skipping deleted rows. Both columns are
                    // read as longs into StreamHash.
                    sql = "SELECT streamId AS id, hash FROM live_channels WHERE playlistId = ? AND deletedAt IS NULL";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            rows.add(new StreamHash(statement.getLong(0), statement.getLong(1)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    DbConnection connection = (DbConnection) obj;
                    // Unlike case 15, this includes deleted channels, since there is no deletedAt
                    // filter.
                    sql = "SELECT streamId FROM live_channels WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            rows.add(Long.valueOf(statement.getLong(0)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    DbConnection connection = (DbConnection) obj;
                    // Lists visible live channels: not deleted, and not listed in hidden_channels
                    // for the same playlist and stream.
                    sql = "SELECT l.streamId, l.name, l.epgChannelId FROM live_channels l WHERE l.playlistId = ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId)";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            // epgChannelId is tested with isNull first, so a missing id is stored
                            // as null in SourceRecord.
                            rows.add(new SourceRecord(statement.getLong(0), statement.getText(1), statement.isNull(2) ? null : statement.getText(2)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    DbConnection connection = (DbConnection) obj;
                    // Clears every locked-channel row for the profile.
                    sql = "DELETE FROM locked_channels WHERE profileId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 19: {
                    DbConnection connection = (DbConnection) obj;
                    // Clears every locked-category row for the profile.
                    sql = "DELETE FROM locked_categories WHERE profileId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    DbConnection connection = (DbConnection) obj;
                    // Removes the playlist's pending rematch rows. Case 26 runs the identical
                    // statement.
                    sql = "DELETE FROM pending_rematch WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 21: {
                    DbConnection connection = (DbConnection) obj;
                    // Columns are looked up by name because of SELECT *. Each row becomes
                    // PendingRematchEntity(playlistId, oldStreamId, newStreamId).
                    sql = "SELECT * FROM pending_rematch WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        int playlistIdIndex = CursorColumns.getColumnIndex(statement, "playlistId");
                        int oldStreamIdIndex = CursorColumns.getColumnIndex(statement, "oldStreamId");
                        int newStreamIdIndex = CursorColumns.getColumnIndex(statement, "newStreamId");
                        ArrayList rows = new ArrayList();
                        while (statement.step()) {
                            rows.add(new PendingRematchEntity(statement.getLong(playlistIdIndex), statement.getLong(oldStreamIdIndex), statement.getLong(newStreamIdIndex)));
                        }
                        return rows;
                    } finally {
                        statement.close();
                    }
                }
                case 22: {
                    DbConnection connection = (DbConnection) obj;
                    // Deletes by profileId, as cases 14, 18, 19 and 23 do. The remaining delete
                    // branches filter by playlistId.
                    sql = "DELETE FROM play_counts WHERE profileId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    DbConnection connection = (DbConnection) obj;
                    sql = "DELETE FROM playback_progress WHERE profileId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 24: {
                    DbConnection connection = (DbConnection) obj;
                    // Clears the playlist's hidden-channel entries, which cases 1 and 17 consult
                    // when excluding channels.
                    sql = "DELETE FROM hidden_channels WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 25: {
                    DbConnection connection = (DbConnection) obj;
                    // Removes the group membership rows whose playlistId matches, across every
                    // group.
                    sql = "DELETE FROM group_members WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 26: {
                    DbConnection connection = (DbConnection) obj;
                    sql = "DELETE FROM pending_rematch WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 27: {
                    DbConnection connection = (DbConnection) obj;
                    // Deletes the playlist's recent-channel rows.
                    sql = "DELETE FROM recent_channels WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    DbConnection connection = (DbConnection) obj;
                    // Deletes the playlist's VOD favorites.
                    sql = "DELETE FROM vod_favorites WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    DbConnection connection = (DbConnection) obj;
                    // Any kind not handled above, such as 29 or a negative value, clears the
                    // playlist's sync_state rows.
                    sql = "DELETE FROM sync_state WHERE playlistId = ?";
                    DbStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, argument);
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged and without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
