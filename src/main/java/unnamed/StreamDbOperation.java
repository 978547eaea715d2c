/*
 * Carries out one database operation against the connection passed to invoke. The opCode byte
 * given at construction picks a switch branch, and the branch binds the two stored long keys to a
 * fixed SQL statement. Each branch prepares a DbStatement, binds its placeholders, steps through
 * the rows and maps columns into an entity, a list, a count, a flag or a string, then closes the
 * statement in a finally block. Writes return UnitResult.INSTANCE, single-row reads return null
 * when nothing matches, and list reads return a list that may be empty. Anything thrown inside
 * invoke leaves it unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;

// Runs one of several fixed queries, chosen by opCode, with two bound long keys.
public final class StreamDbOperation implements DbFunction {
    /**
     * Chooses the switch branch in invoke; values 0 to 28 have their own branches, and any other
     * byte value, negative ones included, falls to the default branch.
     */
    public final byte opCode;
    /**
     * Bound to placeholder 1 of every statement in this class, whatever column that placeholder
     * filters on.
     */
    public final long playlistId;
    /**
     * Bound to placeholder 2 in every branch except case 0, where the string "live" takes
     * placeholder 2 and this key moves to placeholder 3; depending on the query it acts as a
     * stream id, a profile id or a cutoff value.
     */
    public final long secondKey;

    /**
     * Stores the three values as given, with no range or validity checks; b is the opCode, l the
     * first key and l1 the second key.
     */
    public StreamDbOperation(byte b, long l, long l1) {
        opCode = b;
        playlistId = l;
        secondKey = l1;
    }

    /**
     * Used by case 27; reads at most one radio_stations row matching both keys and returns a
     * RadioStationEntity, or null when no row matches.
     */
    private final Object loadRadioStation(Object obj) throws Exception {
        long playlistId = this.playlistId;
        long secondKey = this.secondKey;
        DbConnection conn = (DbConnection) obj;
        // The caller must pass a DbConnection as obj; any other type fails the cast above with a
        // ClassCastException, which then reaches the caller of invoke through rethrow.
        DbStatement stmt = conn.prepare("SELECT * FROM radio_stations WHERE playlistId = ? AND streamId = ?");
        Object result;
        try {
            stmt.bindLong(1, playlistId);
            stmt.bindLong(2, secondKey);
            // Column positions are looked up by name because SELECT * does not fix their order;
            // the lookups happen before step so each is done once and the indices can then be
            // reused on the row.
            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
            int nameIndex = CursorColumns.columnIndex(stmt, "name");
            int logoUrlIndex = CursorColumns.columnIndex(stmt, "logoUrl");
            int categoryIdIndex = CursorColumns.columnIndex(stmt, "categoryId");
            int addedAtIndex = CursorColumns.columnIndex(stmt, "addedAt");
            int sortOrderIndex = CursorColumns.columnIndex(stmt, "sortOrder");
            int hashIndex = CursorColumns.columnIndex(stmt, "hash");
            int streamUrlIndex = CursorColumns.columnIndex(stmt, "streamUrl");
            int deletedAtIndex = CursorColumns.columnIndex(stmt, "deletedAt");
            // step advances to the first result row and returns false when there is none, in which
            // case result stays null.
            boolean hasRow = stmt.step();
            // Declared outside the row branch so it stays null unless the deletedAt column holds a
            // value.
            Long deletedAt = null;
            result = null;
            if (hasRow) {
                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                long streamId = stmt.getLong(streamIdIndex);
                String name = stmt.getString(nameIndex);
                // Nullable columns are tested with isNull before reading, so SQL NULL becomes Java
                // null and not an empty string or zero; name is read without a check.
                String logoUrl = stmt.isNull(logoUrlIndex) ? null : stmt.getString(logoUrlIndex);
                String categoryId = stmt.isNull(categoryIdIndex) ? null : stmt.getString(categoryIdIndex);
                Long addedAt = stmt.isNull(addedAtIndex) ? null : Long.valueOf(stmt.getLong(addedAtIndex));
                // sortOrder is stored as a long and narrowed to int; a value outside the int range
                // would wrap around.
                int sortOrder = (int) stmt.getLong(sortOrderIndex);
                long hash = stmt.getLong(hashIndex);
                String streamUrl = stmt.isNull(streamUrlIndex) ? null : stmt.getString(streamUrlIndex);
                // A non-null deletedAt is boxed into the Long; otherwise it stays null.
                if (!stmt.isNull(deletedAtIndex)) {
                    deletedAt = stmt.getLong(deletedAtIndex);
                }
                // Only the first row is used, and any further rows are ignored.
                result = new RadioStationEntity(rowPlaylistId, streamId, name, logoUrl, categoryId, addedAt, sortOrder, hash, streamUrl, deletedAt);
            }
        } finally {
            // Runs on both the normal and the exceptional path, so the statement is released even
            // when binding or reading throws.
            stmt.close();
        }
        return result;
    }

    /**
     * Used by case 28; returns the streamId of each radio_stations row in the playlist whose
     * deletedAt is set and earlier than the second key.
     */
    private final Object loadDeletedStreamIds(Object obj) throws Exception {
        long playlistId = this.playlistId;
        long secondKey = this.secondKey;
        DbConnection conn = (DbConnection) obj;
        // Rows with a NULL deletedAt are excluded; with a cutoff of 1000, a row deleted at 999 is
        // returned and one deleted at 1000 is not, because the comparison is strict.
        DbStatement stmt = conn.prepare("SELECT streamId FROM radio_stations WHERE playlistId = ? AND deletedAt IS NOT NULL AND deletedAt < ?");
        ArrayList list;
        try {
            stmt.bindLong(1, playlistId);
            stmt.bindLong(2, secondKey);
            list = new ArrayList<>();
            while (stmt.step()) {
                // The query selects one column, so it is read at position 0 with no name lookup;
                // each id is boxed into a Long, and the list is empty when no row qualifies.
                list.add(Long.valueOf(stmt.getLong(0)));
            }
        } finally {
            stmt.close();
        }
        return list;
    }

    /**
     * Entry point: obj must be the DbConnection to run on. The return type depends on opCode:
     * UnitResult, String, an entity, a List, an Integer, a Boolean or null.
     */
    @Override
    public final Object invoke(Object obj) {
        // Everything sits in one try so that any checked exception from the statement calls can
        // leave through rethrow without a throws clause.
        try {
            byte op = this.opCode;
            // Returned by every write branch, which has no data to give back.
            UnitResult unit = UnitResult.INSTANCE;
            // Shared by the switch; only case 20 assigns it, and only when its deletedAt column is
            // not null.
            Long deletedAt = null;
            // Stays null in single-row branches that find no row, so those branches return null
            // for "not found".
            Object result = null;
            // The fields are copied into locals once, before the switch, so every branch binds the
            // same values.
            long secondKey = this.secondKey;
            long playlistId = this.playlistId;
            switch (op) {
                // Deletes the audio_decoder_overrides row for the playlist and stream whose kind
                // is "live", if there is one; a missing row is no error.
                case 0:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("DELETE FROM audio_decoder_overrides WHERE playlistId = ? AND kind = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            // The kind is fixed here, so this branch only clears overrides of that
                            // kind.
                            stmt.bindString(2, "live");
                            stmt.bindLong(3, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // Looks up the channel_format_overrides format for the playlist and stream.
                case 1:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT format FROM channel_format_overrides WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            // Returns null both when no row exists and when the row's format is
                            // SQL NULL, so callers can't tell those two cases apart.
                            return stmt.step() && !stmt.isNull(0) ? stmt.getString(0) : result;
                        } finally {
                            stmt.close();
                        }
                    }
                // Deletes the channel format override for the playlist and stream; when no row
                // matches, nothing changes and unit is still returned.
                case 2:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("DELETE FROM channel_format_overrides WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // Prepares and runs the same delete as case 2 with the same bindings, so the
                // effect is the same.
                case 3:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("DELETE FROM channel_format_overrides WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // Reads the channel_health row for the playlist and stream and returns a
                // ChannelHealthEntity, or null when there is none.
                case 4:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM channel_health WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
                            int statusIndex = CursorColumns.columnIndex(stmt, "status");
                            int checkedAtIndex = CursorColumns.columnIndex(stmt, "checkedAt");
                            int failCountIndex = CursorColumns.columnIndex(stmt, "failCount");
                            if (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long streamId = stmt.getLong(streamIdIndex);
                                String status = stmt.getString(statusIndex);
                                long checkedAt = stmt.getLong(checkedAtIndex);
                                int failCount = (int) stmt.getLong(failCountIndex);
                                // Arguments follow the constructor's order, failCount first, and
                                // not the column order used for reading.
                                result = new ChannelHealthEntity(failCount, rowPlaylistId, streamId, checkedAt, status);
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
                // Runs the same channel_health lookup as case 4 and returns the same kind of
                // result.
                case 5:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM channel_health WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
                            int statusIndex = CursorColumns.columnIndex(stmt, "status");
                            int checkedAtIndex = CursorColumns.columnIndex(stmt, "checkedAt");
                            int failCountIndex = CursorColumns.columnIndex(stmt, "failCount");
                            if (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long streamId = stmt.getLong(streamIdIndex);
                                String status = stmt.getString(statusIndex);
                                long checkedAt = stmt.getLong(checkedAtIndex);
                                int failCount = (int) stmt.getLong(failCountIndex);
                                result = new ChannelHealthEntity(failCount, rowPlaylistId, streamId, checkedAt, status);
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
                // Lists the custom groups of a playlist and profile in sortOrder order, each with
                // the number of group_members rows that share its groupId.
                case 6:
                    {
                        DbConnection conn = (DbConnection) obj;
                        // The correlated subquery counts members per group, so a group with no
                        // members still appears, with a count of 0.
                        DbStatement stmt = conn.prepare("SELECT g.groupId, g.name, g.sortOrder, (SELECT COUNT(*) FROM group_members m WHERE m.groupId = g.groupId) AS memberCount FROM custom_groups g WHERE g.playlistId = ? AND g.profileId = ? ORDER BY g.sortOrder");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                long groupId = stmt.getLong(0);
                                String name = stmt.getString(1);
                                int sortOrder = (int) stmt.getLong(2);
                                int memberCount = (int) stmt.getLong(3);
                                // Columns are read by position, matching the order of the select
                                // list: groupId, name, sortOrder, memberCount.
                                list.add(new GroupWithCount(sortOrder, memberCount, groupId, name));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Computes the sortOrder for a new custom group in the playlist and profile, one
                // past the current largest.
                case 7:
                    {
                        DbConnection conn = (DbConnection) obj;
                        // With no groups, MAX is NULL and COALESCE turns it into -1, giving 0;
                        // with a largest sortOrder of 4 the result is 5.
                        DbStatement stmt = conn.prepare("SELECT COALESCE(MAX(sortOrder), -1) + 1 FROM custom_groups WHERE playlistId = ? AND profileId = ?");
                        int nextSortOrder;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            // An aggregate query with no GROUP BY always yields one row, so the 0
                            // fallback only covers a step that returns false.
                            nextSortOrder = stmt.step() ? (int) stmt.getLong(0) : 0;
                        } finally {
                            stmt.close();
                        }
                        return nextSortOrder;
                    }
                // Returns every custom_groups row of the playlist and profile as a
                // CustomGroupEntity, in sortOrder order.
                case 8:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM custom_groups WHERE playlistId = ? AND profileId = ? ORDER BY sortOrder");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int groupIdIndex = CursorColumns.columnIndex(stmt, "groupId");
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int profileIdIndex = CursorColumns.columnIndex(stmt, "profileId");
                            int nameIndex = CursorColumns.columnIndex(stmt, "name");
                            int sortOrderIndex = CursorColumns.columnIndex(stmt, "sortOrder");
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                long groupId = stmt.getLong(groupIdIndex);
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long profileId = stmt.getLong(profileIdIndex);
                                String name = stmt.getString(nameIndex);
                                int sortOrder = (int) stmt.getLong(sortOrderIndex);
                                list.add(new CustomGroupEntity(sortOrder, groupId, rowPlaylistId, profileId, name));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Finds the EPG channel id for one channel, preferring the value in
                // epg_mapping_overrides over the channel's own epgChannelId.
                case 9:
                    {
                        DbConnection conn = (DbConnection) obj;
                        // The LEFT JOIN keeps the channel when it has no override, so COALESCE
                        // then falls back to c.epgChannelId.
                        DbStatement stmt = conn.prepare("SELECT COALESCE(o.epgChannelId, c.epgChannelId) FROM live_channels c LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            // Returns null when the channel does not exist or when both the
                            // override and the channel value are NULL.
                            return stmt.step() && !stmt.isNull(0) ? stmt.getString(0) : result;
                        } finally {
                            stmt.close();
                        }
                    }
                // Removes EPG programmes of the playlist whose end time is before the cutoff in
                // the second key.
                case 10:
                    {
                        DbConnection conn = (DbConnection) obj;
                        // The comparison is strict: with a cutoff of 500, a programme ending at
                        // 499 is deleted and one ending at 500 is kept.
                        DbStatement stmt = conn.prepare("DELETE FROM epg_programmes WHERE playlistId = ? AND endEpochSec < ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // Removes EPG reminders of the playlist whose start time is strictly before the
                // cutoff in the second key, in the same way as case 10.
                case 11:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("DELETE FROM epg_reminders WHERE playlistId = ? AND startEpochSec < ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // Returns the favorites of the playlist and profile as FavoriteEntity objects, in
                // sortOrder order.
                case 12:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM favorites WHERE playlistId = ? AND profileId = ? ORDER BY sortOrder");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
                            int profileIdIndex = CursorColumns.columnIndex(stmt, "profileId");
                            int sortOrderIndex = CursorColumns.columnIndex(stmt, "sortOrder");
                            int addedAtIndex = CursorColumns.columnIndex(stmt, "addedAt");
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long streamId = stmt.getLong(streamIdIndex);
                                long profileId = stmt.getLong(profileIdIndex);
                                int sortOrder = (int) stmt.getLong(sortOrderIndex);
                                long addedAt = stmt.getLong(addedAtIndex);
                                list.add(new FavoriteEntity(sortOrder, rowPlaylistId, streamId, profileId, addedAt));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Counts the favorites of the playlist and profile.
                case 13:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT COUNT(*) FROM favorites WHERE playlistId = ? AND profileId = ?");
                        int count;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            // The count is narrowed from long to int; the 0 fallback only applies
                            // if step finds no row.
                            count = stmt.step() ? (int) stmt.getLong(0) : 0;
                        } finally {
                            stmt.close();
                        }
                        return count;
                    }
                // Computes the next favorites sortOrder with the same COALESCE rule as case 7: 0
                // for none, otherwise the current largest plus one.
                case 14:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT COALESCE(MAX(sortOrder), -1) + 1 FROM favorites WHERE playlistId = ? AND profileId = ?");
                        int nextSortOrder;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            nextSortOrder = stmt.step() ? (int) stmt.getLong(0) : 0;
                        } finally {
                            stmt.close();
                        }
                        return nextSortOrder;
                    }
                // Deletes the group_members rows for the stream in the playlist, across every
                // group.
                case 15:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("DELETE FROM group_members WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // Counts the hidden_channels rows for the two keys, returning 0 if step finds no
                // row.
                case 16:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT COUNT(*) FROM hidden_channels WHERE playlistId = ? AND profileId = ?");
                        int count;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            count = stmt.step() ? (int) stmt.getLong(0) : 0;
                        } finally {
                            stmt.close();
                        }
                        return count;
                    }
                // Returns the hidden stream ids for the two keys as a list of Long, empty when
                // none match.
                case 17:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT streamId FROM hidden_channels WHERE playlistId = ? AND profileId = ?");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                list.add(Long.valueOf(stmt.getLong(0)));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Same as loadDeletedStreamIds but on live_channels: stream ids whose deletedAt is
                // set and strictly earlier than the cutoff.
                case 18:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT streamId FROM live_channels WHERE playlistId = ? AND deletedAt IS NOT NULL AND deletedAt < ?");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                list.add(Long.valueOf(stmt.getLong(0)));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Lists live channels that are not deleted and have a resolved EPG id, each with
                // its name, logo, effective EPG id and favorite flag.
                case 19:
                    {
                        DbConnection conn = (DbConnection) obj;
                        // Placeholders are numbered in the order they appear in the text, so the
                        // first is the one inside EXISTS and the second is the WHERE filter. The
                        // IS NOT NULL filter on the COALESCE is why column 3 can be read below
                        // with no null check.
                        DbStatement stmt = conn.prepare("SELECT c.streamId AS streamId, c.name AS name, c.logoUrl AS logoUrl, COALESCE(o.epgChannelId, c.epgChannelId) AS epgChannelId, EXISTS(SELECT 1 FROM favorites f WHERE f.playlistId = c.playlistId AND f.profileId = ? AND f.streamId = c.streamId) AS favorite FROM live_channels c LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.deletedAt IS NULL AND COALESCE(o.epgChannelId, c.epgChannelId) IS NOT NULL");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                long streamId = stmt.getLong(0);
                                String name = stmt.getString(1);
                                String logoUrl = stmt.isNull(2) ? null : stmt.getString(2);
                                String epgChannelId = stmt.getString(3);
                                // EXISTS yields 0 or 1, so any non-zero value means the channel is
                                // a favorite.
                                boolean favorite = (int) stmt.getLong(4) != 0;
                                list.add(new ChannelEpgInfo(streamId, name, logoUrl, epgChannelId, favorite));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Reads one live_channels row by playlist and stream into a ChannelEntity, or
                // returns null when there is none.
                case 20:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM live_channels WHERE playlistId = ? AND streamId = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
                            int numberIndex = CursorColumns.columnIndex(stmt, "number");
                            int nameIndex = CursorColumns.columnIndex(stmt, "name");
                            int logoUrlIndex = CursorColumns.columnIndex(stmt, "logoUrl");
                            int epgChannelIdIndex = CursorColumns.columnIndex(stmt, "epgChannelId");
                            int categoryIdIndex = CursorColumns.columnIndex(stmt, "categoryId");
                            int hasCatchUpIndex = CursorColumns.columnIndex(stmt, "hasCatchUp");
                            int catchUpDaysIndex = CursorColumns.columnIndex(stmt, "catchUpDays");
                            int addedAtIndex = CursorColumns.columnIndex(stmt, "addedAt");
                            int sortOrderIndex = CursorColumns.columnIndex(stmt, "sortOrder");
                            int hashIndex = CursorColumns.columnIndex(stmt, "hash");
                            int streamUrlIndex = CursorColumns.columnIndex(stmt, "streamUrl");
                            int deletedAtIndex = CursorColumns.columnIndex(stmt, "deletedAt");
                            if (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long streamId = stmt.getLong(streamIdIndex);
                                // number is nullable, so it is kept as a boxed Integer and
                                // narrowed from long only when present.
                                Integer number = stmt.isNull(numberIndex) ? null : Integer.valueOf((int) stmt.getLong(numberIndex));
                                String name = stmt.getString(nameIndex);
                                String logoUrl = stmt.isNull(logoUrlIndex) ? null : stmt.getString(logoUrlIndex);
                                String epgChannelId = stmt.isNull(epgChannelIdIndex) ? null : stmt.getString(epgChannelIdIndex);
                                String categoryId = stmt.isNull(categoryIdIndex) ? null : stmt.getString(categoryIdIndex);
                                // SQLite has no boolean column type, so hasCatchUp is read as an
                                // integer and any non-zero value counts as true.
                                boolean hasCatchUp = (int) stmt.getLong(hasCatchUpIndex) != 0;
                                int catchUpDays = (int) stmt.getLong(catchUpDaysIndex);
                                Long addedAt = stmt.isNull(addedAtIndex) ? null : Long.valueOf(stmt.getLong(addedAtIndex));
                                int sortOrder = (int) stmt.getLong(sortOrderIndex);
                                long hash = stmt.getLong(hashIndex);
                                String streamUrl = stmt.isNull(streamUrlIndex) ? null : stmt.getString(streamUrlIndex);
                                if (!stmt.isNull(deletedAtIndex)) {
                                    deletedAt = stmt.getLong(deletedAtIndex);
                                }
                                result = new ChannelEntity(rowPlaylistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt);
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
                // Returns the streamId column of the matching locked_channels rows as a list of
                // Long.
                case 21:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT streamId FROM locked_channels WHERE profileId = ? AND playlistId = ?");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                list.add(Long.valueOf(stmt.getLong(0)));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Runs the same locked_channels query and bindings as case 21 and returns a list
                // of the same form.
                case 22:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT streamId FROM locked_channels WHERE profileId = ? AND playlistId = ?");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                list.add(Long.valueOf(stmt.getLong(0)));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Tells whether any play_counts row exists for the two keys; the boxed Boolean is
                // false when step yields no row or the EXISTS value is 0.
                case 23:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT EXISTS(SELECT 1 FROM play_counts WHERE playlistId = ? AND profileId = ?)");
                        boolean exists;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            if (stmt.step() && (int) stmt.getLong(0) != 0) {
                                exists = true;
                            } else {
                                exists = false;
                            }
                        } finally {
                            stmt.close();
                        }
                        return exists;
                    }
                // Returns every play_counts row for the two keys as a PlayCountEntity, with kind
                // read as a string and the counts kept as longs.
                case 24:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM play_counts WHERE playlistId = ? AND profileId = ?");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int profileIdIndex = CursorColumns.columnIndex(stmt, "profileId");
                            int kindIndex = CursorColumns.columnIndex(stmt, "kind");
                            int itemIdIndex = CursorColumns.columnIndex(stmt, "itemId");
                            int playCountIndex = CursorColumns.columnIndex(stmt, "playCount");
                            int lastPlayedAtIndex = CursorColumns.columnIndex(stmt, "lastPlayedAt");
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long profileId = stmt.getLong(profileIdIndex);
                                String kind = stmt.getString(kindIndex);
                                long itemId = stmt.getLong(itemIdIndex);
                                long playCount = stmt.getLong(playCountIndex);
                                long lastPlayedAt = stmt.getLong(lastPlayedAtIndex);
                                list.add(new PlayCountEntity(rowPlaylistId, profileId, itemId, playCount, lastPlayedAt, kind));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Returns every playback_progress row for the two keys as a
                // PlaybackProgressEntity, with positions and durations kept as long milliseconds.
                case 25:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("SELECT * FROM playback_progress WHERE playlistId = ? AND profileId = ?");
                        ArrayList list;
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int kindIndex = CursorColumns.columnIndex(stmt, "kind");
                            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
                            int profileIdIndex = CursorColumns.columnIndex(stmt, "profileId");
                            int positionMsIndex = CursorColumns.columnIndex(stmt, "positionMs");
                            int durationMsIndex = CursorColumns.columnIndex(stmt, "durationMs");
                            int updatedAtIndex = CursorColumns.columnIndex(stmt, "updatedAt");
                            list = new ArrayList<>();
                            while (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                String kind = stmt.getString(kindIndex);
                                long streamId = stmt.getLong(streamIdIndex);
                                long profileId = stmt.getLong(profileIdIndex);
                                long positionMs = stmt.getLong(positionMsIndex);
                                long durationMs = stmt.getLong(durationMsIndex);
                                long updatedAt = stmt.getLong(updatedAtIndex);
                                list.add(new PlaybackProgressEntity(rowPlaylistId, kind, streamId, profileId, positionMs, durationMs, updatedAt));
                            }
                        } finally {
                            stmt.close();
                        }
                        return list;
                    }
                // Runs an UPDATE on the playlists table; step carries out the write, and unit is
                // returned whether or not a row matched.
                case 26:
                    {
                        DbConnection conn = (DbConnection) obj;
                        DbStatement stmt = conn.prepare("UPDATE playlists SET lastSyncedAt = ? WHERE id = ?");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            stmt.step();
                        } finally {
                            stmt.close();
                        }
                        return unit;
                    }
                // The radio station lookup is in a helper, but it still runs inside this try, so
                // its exceptions also go through rethrow.
                case 27:
                    return loadRadioStation(obj);
                // Lists deleted radio stream ids older than the cutoff by way of the helper.
                case 28:
                    return loadDeletedStreamIds(obj);
                // Taken for every opCode without its own case; returns the one recent_channels row
                // with the latest watchedAt for the two keys, or null when there is none.
                default:
                    {
                        DbConnection conn = (DbConnection) obj;
                        // ORDER BY watchedAt DESC with LIMIT 1 keeps only the most recent entry;
                        // if several share the same watchedAt, the query does not fix which one is
                        // returned.
                        DbStatement stmt = conn.prepare("SELECT * FROM recent_channels WHERE playlistId = ? AND profileId = ? ORDER BY watchedAt DESC LIMIT 1");
                        try {
                            stmt.bindLong(1, playlistId);
                            stmt.bindLong(2, secondKey);
                            int playlistIdIndex = CursorColumns.columnIndex(stmt, "playlistId");
                            int streamIdIndex = CursorColumns.columnIndex(stmt, "streamId");
                            int profileIdIndex = CursorColumns.columnIndex(stmt, "profileId");
                            int watchedAtIndex = CursorColumns.columnIndex(stmt, "watchedAt");
                            if (stmt.step()) {
                                long rowPlaylistId = stmt.getLong(playlistIdIndex);
                                long streamId = stmt.getLong(streamIdIndex);
                                long profileId = stmt.getLong(profileIdIndex);
                                long watchedAt = stmt.getLong(watchedAtIndex);
                                result = new RecentChannelEntity(rowPlaylistId, streamId, profileId, watchedAt);
                            }
                        } finally {
                            stmt.close();
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only tells the compiler
            // that the branch ends. The original throwable reaches the caller without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site in invoke, T is inferred as an unchecked type, and the cast is erased
        // at run time, so a checked exception passes through without the compiler requiring a
        // throws clause.
        throw (T) thrown;
    }
}
