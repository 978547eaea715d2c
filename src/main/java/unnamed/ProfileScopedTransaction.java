/*
 * Runs one of many fixed database operations or snapshot edits, chosen by the kind byte and driven
 * by the single long value given at construction. Kinds 0 through 17 cast the argument to
 * DbConnection, prepare one statement, bind the value as parameter 1, step it, and close it in a
 * finally block, so the statement is released even when reading rows throws. Most kinds treat the
 * value as a profile or playlist ID, and kind 17 treats it as a time threshold. The remaining
 * kinds treat the argument as a HistoryEntry and the value as an offset delta. Results are boxed
 * counts, lists, a Boolean, a copied entry, or VoidResult.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * An instance holds no connection of its own; the database or snapshot arrives through execute, so
 * one instance can run against whatever object is passed in.
 */
public final class ProfileScopedTransaction implements ValueFunction {

    /**
     * Bound as the first SQL parameter in kinds 0 to 17 and added as a delta in the snapshot
     * kinds. Despite the name, it is a playlist ID for kinds 6 to 15 and a time threshold for kind
     * 17.
     */
    public final long profileId;
    /**
     * Selects the branch in execute. Values 0 to 18 have their own case, and every other byte,
     * including negatives, falls to the default branch.
     */
    public final byte kind;

    public ProfileScopedTransaction(long profileId, byte kind) {
        this.kind = kind;
        this.profileId = profileId;
    }

    @Override
    public final Object execute(Object object) {
        // Unit result returned by the update kinds that report nothing, after their statement has
        // been closed.
        kotlin.Unit done = VoidResult.INSTANCE;
        byte kind = this.kind;
        long value = this.profileId;
        switch (kind) {
            case 0 -> { // moveFavorites
                DbConnection connection = (DbConnection) object;
                // Reassigns every favorites row still owned by profile 0 to the given profile.
                // With value 42, all profileId 0 rows become 42, and rows of other profiles stay
                // as they are.
                DbStatement statement = connection.prepare("UPDATE favorites SET profileId = ? WHERE profileId = 0");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    // The count comes from ChangeCounter.totalChangedRows on the same connection
                    // and is read before the finally block closes the statement.
                    return Integer.valueOf(ChangeCounter.totalChangedRows(connection));
                } finally {
                    // Closing in finally releases the prepared statement both on the normal return
                    // and on any exception from binding or stepping.
                    statement.close();
                }
            }
            case 1 -> { // moveReminders
                DbConnection connection = (DbConnection) object;
                // Same pattern as favorites, applied to EPG reminders: rows with profileId 0 move
                // to the given profile, and the changed-row count is returned.
                DbStatement statement = connection.prepare("UPDATE epg_reminders SET profileId = ? WHERE profileId = 0");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.totalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            case 2 -> { // moveRecentChannels
                DbConnection connection = (DbConnection) object;
                // Same reassignment for recently watched channels, returning the changed-row
                // count.
                DbStatement statement = connection.prepare("UPDATE recent_channels SET profileId = ? WHERE profileId = 0");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.totalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            case 3 -> { // moveCustomGroups
                DbConnection connection = (DbConnection) object;
                // Same reassignment for custom groups, returning the changed-row count.
                DbStatement statement = connection.prepare("UPDATE custom_groups SET profileId = ? WHERE profileId = 0");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.totalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            case 4 -> { // moveVodFavorites
                DbConnection connection = (DbConnection) object;
                // Same reassignment for VOD favorites, returning the changed-row count.
                DbStatement statement = connection.prepare("UPDATE vod_favorites SET profileId = ? WHERE profileId = 0");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.totalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            case 5 -> { // moveVodRecents
                DbConnection connection = (DbConnection) object;
                // Same reassignment for VOD recents. Contrast kind 16, which deletes a profile's
                // recents instead.
                DbStatement statement = connection.prepare("UPDATE vod_recents SET profileId = ? WHERE profileId = 0");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                    return Integer.valueOf(ChangeCounter.totalChangedRows(connection));
                } finally {
                    statement.close();
                }
            }
            case 6 -> { // listCategoriesFor
                DbConnection connection = (DbConnection) object;
                // Groups the playlist's stations by category. The correlated subquery looks up a
                // live category name, and COALESCE falls back to the raw categoryId, so a category
                // 7 with no matching categories row is listed with name 7. Soft-deleted stations,
                // those with deletedAt set, are excluded from both the count and the minimum
                // sortOrder.
                DbStatement statement = connection.prepare("SELECT r.categoryId AS categoryId, COALESCE((SELECT c.name FROM categories c WHERE c.playlistId = r.playlistId AND c.type = 'live' AND c.categoryId = r.categoryId), r.categoryId) AS name, MIN(r.sortOrder) AS sortOrder, COUNT(*) AS stationCount FROM radio_stations r WHERE r.playlistId = ? AND r.deletedAt IS NULL GROUP BY r.categoryId ORDER BY sortOrder");
                try {
                    statement.bindLong(1, value);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        // Columns are read by position in SELECT order: categoryId, name,
                        // sortOrder, stationCount.
                        String string2 = statement.getText(0);
                        String string3 = statement.getText(1);
                        // Sort order and station count arrive as long and are narrowed to int
                        // here.
                        int i = (int) statement.getLong(2);
                        int i2 = (int) statement.getLong(3);
                        // MovieEntry takes sortOrder and count first, then the category ID and
                        // name, which differs from the column order.
                        result.add(new MovieEntry(i, i2, string2, string3));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 7 -> { // listStationsFor
                DbConnection connection = (DbConnection) object;
                // Returns full station rows for a playlist in sortOrder order, skipping
                // soft-deleted ones.
                DbStatement statement = connection.prepare("SELECT * FROM radio_stations WHERE playlistId = ? AND deletedAt IS NULL ORDER BY sortOrder");
                try {
                    statement.bindLong(1, value);
                    // Column positions are resolved by name once, before the loop, since SELECT *
                    // gives no column order the code relies on.
                    int _columnIndex_0 = CursorColumns.columnIndexOrThrow(statement, "playlistId");
                    int _columnIndex_1 = CursorColumns.columnIndexOrThrow(statement, "streamId");
                    int _columnIndex_2 = CursorColumns.columnIndexOrThrow(statement, "name");
                    int _columnIndex_3 = CursorColumns.columnIndexOrThrow(statement, "logoUrl");
                    int _columnIndex_4 = CursorColumns.columnIndexOrThrow(statement, "categoryId");
                    int _columnIndex_5 = CursorColumns.columnIndexOrThrow(statement, "addedAt");
                    int _columnIndex_6 = CursorColumns.columnIndexOrThrow(statement, "sortOrder");
                    int _columnIndex_7 = CursorColumns.columnIndexOrThrow(statement, "hash");
                    int _columnIndex_8 = CursorColumns.columnIndexOrThrow(statement, "streamUrl");
                    int _columnIndex_9 = CursorColumns.columnIndexOrThrow(statement, "deletedAt");
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long first = statement.getLong(_columnIndex_0);
                        long second = statement.getLong(_columnIndex_1);
                        String third = statement.getText(_columnIndex_2);
                        // Nullable columns are checked with isNull first, so SQL NULL reaches the
                        // entity as Java null. The playlistId, streamId, name, sortOrder and hash
                        // columns are read directly.
                        String fourth = statement.isNull(_columnIndex_3) ? null : statement.getText(_columnIndex_3);
                        String fifth = statement.isNull(_columnIndex_4) ? null : statement.getText(_columnIndex_4);
                        Long sixth = statement.isNull(_columnIndex_5) ? null : Long.valueOf(statement.getLong(_columnIndex_5));
                        // Arguments follow the column lookup order, with sortOrder narrowed to
                        // int.
                        result.add(new RadioStationEntity(first, second, third, fourth, fifth, sixth, (int) statement.getLong(_columnIndex_6), statement.getLong(_columnIndex_7),
                                statement.isNull(_columnIndex_8) ? null : statement.getText(_columnIndex_8), statement.isNull(_columnIndex_9) ? null : Long.valueOf(statement.getLong(_columnIndex_9))));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 8 -> { // countStationsFor
                DbConnection connection = (DbConnection) object;
                // COUNT yields one row, but a false step still falls back to 0. A playlist with no
                // undeleted stations gives 0.
                DbStatement statement = connection.prepare("SELECT COUNT(*) FROM radio_stations WHERE playlistId = ? AND deletedAt IS NULL");
                try {
                    statement.bindLong(1, value);
                    return Integer.valueOf(statement.step() ? (int) statement.getLong(0) : 0);
                } finally {
                    statement.close();
                }
            }
            case 9 -> { // radioSignatureFor
                DbConnection connection = (DbConnection) object;
                // Collects each undeleted station's streamId and hash as a StreamHash pair. The
                // list is empty when the playlist has no such stations.
                DbStatement statement = connection.prepare("SELECT streamId AS id, hash FROM radio_stations WHERE playlistId = ? AND deletedAt IS NULL");
                try {
                    statement.bindLong(1, value);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long first = statement.getLong(0);
                        long second = statement.getLong(1);
                        result.add(new StreamHash(first, second));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 10 -> { // hasProgrammes
                DbConnection connection = (DbConnection) object;
                // EXISTS yields a single 1 or 0, so the result is true only when step returns a
                // row and that value is non-zero.
                DbStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM epg_programmes WHERE playlistId = ?)");
                try {
                    statement.bindLong(1, value);
                    return Boolean.valueOf(statement.step() && ((int) statement.getLong(0) != 0));
                } finally {
                    statement.close();
                }
            }
            case 11 -> { // seriesSignatureFor
                DbConnection connection = (DbConnection) object;
                DbStatement statement = connection.prepare("SELECT seriesId AS id, hash FROM vod_series WHERE playlistId = ? AND deletedAt IS NULL");
                try {
                    statement.bindLong(1, value);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long first = statement.getLong(0);
                        long second = statement.getLong(1);
                        result.add(new StreamHash(first, second));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 12 -> { // clearPendingRemoval
                DbConnection connection = (DbConnection) object;
                // Resets the pending-removal pair on the playlist's sync row whose kind is live.
                // The kind text is a literal bound as parameter 2, not taken from the value.
                DbStatement statement = connection.prepare("UPDATE sync_state SET pendingRemovalCount = 0, pendingRemovalOf = 0 WHERE playlistId = ? AND kind = ?");
                try {
                    statement.bindLong(1, value);
                    statement.bindText(2, "live");
                    statement.step();
                } finally {
                    statement.close();
                }
                // Returned only after finally has closed the statement.
                return done;
            }
            case 13 -> { // clearRematchProgress
                DbConnection connection = (DbConnection) object;
                // Same shape as the previous kind, but zeroes the pending rematch matched and
                // total counters for the live row.
                DbStatement statement = connection.prepare("UPDATE sync_state SET pendingRematchMatched = 0, pendingRematchTotal = 0 WHERE playlistId = ? AND kind = ?");
                try {
                    statement.bindLong(1, value);
                    statement.bindText(2, "live");
                    statement.step();
                } finally {
                    statement.close();
                }
                return done;
            }
            case 14 -> { // clearRematchCounts
                DbConnection connection = (DbConnection) object;
                // Zeroes the rematched and purged-user-data counters for the playlist's live sync
                // row.
                DbStatement statement = connection.prepare("UPDATE sync_state SET rematchedCount = 0, purgedUserDataCount = 0 WHERE playlistId = ? AND kind = ?");
                try {
                    statement.bindLong(1, value);
                    statement.bindText(2, "live");
                    statement.step();
                } finally {
                    statement.close();
                }
                return done;
            }
            case 15 -> { // movieSignatureFor
                DbConnection connection = (DbConnection) object;
                // Same signature query as for stations and series, over vod_movies keyed by
                // streamId.
                DbStatement statement = connection.prepare("SELECT streamId AS id, hash FROM vod_movies WHERE playlistId = ? AND deletedAt IS NULL");
                try {
                    statement.bindLong(1, value);
                    ArrayList result = new ArrayList();
                    while (statement.step()) {
                        long first = statement.getLong(0);
                        long second = statement.getLong(1);
                        result.add(new StreamHash(first, second));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 16 -> { // wipeRecentVod
                DbConnection connection = (DbConnection) object;
                // Unlike kinds 0 to 5, this deletes every recent VOD row of the given profile
                // instead of reassigning profile 0 rows, and it returns the unit result rather
                // than a count.
                DbStatement statement = connection.prepare("DELETE FROM vod_recents WHERE profileId = ?");
                try {
                    statement.bindLong(1, value);
                    statement.step();
                } finally {
                    statement.close();
                }
                return done;
            }
            case 17 -> { // work specs enqueued since a time in states 2, 3 or 5
                DbConnection connection = (DbConnection) object;
                // Here the value is a time threshold: the query selects work specs whose last
                // enqueue time is at or after it and whose state is 2, 3 or 5, newest first.
                DbStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    statement.bindLong(1, value);
                    int _columnIndex_2 = CursorColumns.columnIndexOrThrow(statement, "id");
                    int _columnIndex_3 = CursorColumns.columnIndexOrThrow(statement, "state");
                    int _columnIndex_4 = CursorColumns.columnIndexOrThrow(statement, "worker_class_name");
                    int _columnIndex_5 = CursorColumns.columnIndexOrThrow(statement, "input_merger_class_name");
                    int _columnIndex_6 = CursorColumns.columnIndexOrThrow(statement, "input");
                    int _columnIndex_7 = CursorColumns.columnIndexOrThrow(statement, "output");
                    int _columnIndex_8 = CursorColumns.columnIndexOrThrow(statement, "initial_delay");
                    int _columnIndex_9 = CursorColumns.columnIndexOrThrow(statement, "interval_duration");
                    int _columnIndex_10 = CursorColumns.columnIndexOrThrow(statement, "flex_duration");
                    int _columnIndex_11 = CursorColumns.columnIndexOrThrow(statement, "run_attempt_count");
                    int _columnIndex_12 = CursorColumns.columnIndexOrThrow(statement, "backoff_policy");
                    int _columnIndex_13 = CursorColumns.columnIndexOrThrow(statement, "backoff_delay_duration");
                    int _columnIndex_14 = CursorColumns.columnIndexOrThrow(statement, "last_enqueue_time");
                    int _columnIndex_15 = CursorColumns.columnIndexOrThrow(statement, "minimum_retention_duration");
                    int _columnIndex_16 = CursorColumns.columnIndexOrThrow(statement, "schedule_requested_at");
                    int _columnIndex_17 = CursorColumns.columnIndexOrThrow(statement, "run_in_foreground");
                    int _columnIndex_18 = CursorColumns.columnIndexOrThrow(statement, "out_of_quota_policy");
                    int _columnIndex_19 = CursorColumns.columnIndexOrThrow(statement, "period_count");
                    int _columnIndex_20 = CursorColumns.columnIndexOrThrow(statement, "generation");
                    int _columnIndex_21 = CursorColumns.columnIndexOrThrow(statement, "next_schedule_time_override");
                    int _columnIndex_22 = CursorColumns.columnIndexOrThrow(statement, "next_schedule_time_override_generation");
                    int _columnIndex_23 = CursorColumns.columnIndexOrThrow(statement, "stop_reason");
                    int _columnIndex_24 = CursorColumns.columnIndexOrThrow(statement, "trace_tag");
                    int _columnIndex_25 = CursorColumns.columnIndexOrThrow(statement, "backoff_on_system_interruptions");
                    int _columnIndex_26 = CursorColumns.columnIndexOrThrow(statement, "required_network_type");
                    int _columnIndex_27 = CursorColumns.columnIndexOrThrow(statement, "required_network_request");
                    int _columnIndex_28 = CursorColumns.columnIndexOrThrow(statement, "requires_charging");
                    int _columnIndex_29 = CursorColumns.columnIndexOrThrow(statement, "requires_device_idle");
                    int _columnIndex_30 = CursorColumns.columnIndexOrThrow(statement, "requires_battery_not_low");
                    int _columnIndex_31 = CursorColumns.columnIndexOrThrow(statement, "requires_storage_not_low");
                    int _columnIndex_32 = CursorColumns.columnIndexOrThrow(statement, "trigger_content_update_delay");
                    int _columnIndex_33 = CursorColumns.columnIndexOrThrow(statement, "trigger_max_content_delay");
                    int _columnIndex_34 = CursorColumns.columnIndexOrThrow(statement, "content_uri_triggers");
                    ArrayList result = new ArrayList();
                    // Each row becomes typed values. Integer codes for state, backoff, quota
                    // policy and network type go through WorkConverters, and the input and output
                    // blobs go through ComposableLambdas.toWorkData.
                    while (statement.step()) {
                        String first5 = statement.getText(_columnIndex_2);
                        WorkState state = WorkConverters.toState((int) statement.getLong(_columnIndex_3));
                        String second5 = statement.getText(_columnIndex_4);
                        String third2 = statement.getText(_columnIndex_5);
                        byte[] blob = statement.getBlob(_columnIndex_6);
                        WorkData empty = WorkData.EMPTY;
                        WorkData data = ComposableLambdas.toWorkData(blob);
                        WorkData data2 = ComposableLambdas.toWorkData(statement.getBlob(_columnIndex_7));
                        long fourth2 = statement.getLong(_columnIndex_8);
                        long fifth2 = statement.getLong(_columnIndex_9);
                        long sixth2 = statement.getLong(_columnIndex_10);
                        int seventh = (int) statement.getLong(_columnIndex_11);
                        BackoffMode backoffMode = WorkConverters.toBackoffMode((int) statement.getLong(_columnIndex_12));
                        long eighth = statement.getLong(_columnIndex_13);
                        long ninth = statement.getLong(_columnIndex_14);
                        long tenth = statement.getLong(_columnIndex_15);
                        long eleventh = statement.getLong(_columnIndex_16);
                        // Boolean columns are stored as integers, and any non-zero value reads as
                        // true.
                        boolean twelfth = ((int) statement.getLong(_columnIndex_17)) != 0;
                        QuotaPolicy quotaPolicy = WorkConverters.toQuotaPolicy((int) statement.getLong(_columnIndex_18));
                        int thirteenth = (int) statement.getLong(_columnIndex_19);
                        int fourteenth = (int) statement.getLong(_columnIndex_20);
                        long fifteenth = statement.getLong(_columnIndex_21);
                        int sixteenth = (int) statement.getLong(_columnIndex_22);
                        int seventeenth = (int) statement.getLong(_columnIndex_23);
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked for NULL here, and they become null rather than a default.
                        String eighteenth = statement.isNull(_columnIndex_24) ? null : statement.getText(_columnIndex_24);
                        Boolean boxBoolean = statement.isNull(_columnIndex_25) ? null : Boolean.valueOf(((int) statement.getLong(_columnIndex_25)) != 0);
                        RequiredNetwork requiredNetwork = WorkConverters.toRequiredNetwork((int) statement.getLong(_columnIndex_26));
                        NetworkRequestInfo networkRequest = WorkConverters.toNetworkRequestInfo(statement.getBlob(_columnIndex_27));
                        boolean twentySecond = ((int) statement.getLong(_columnIndex_28)) != 0;
                        boolean twentyFifth = ((int) statement.getLong(_columnIndex_29)) != 0;
                        boolean twentySixth = ((int) statement.getLong(_columnIndex_30)) != 0;
                        boolean twentySeventh = ((int) statement.getLong(_columnIndex_31)) != 0;
                        long twentyEighth = statement.getLong(_columnIndex_32);
                        long twentyNinth = statement.getLong(_columnIndex_33);
                        LinkedHashSet contentUriTriggers = WorkConverters.toContentUriTriggers(statement.getBlob(_columnIndex_34));
                        // The network, device and content-trigger fields are bundled into
                        // WorkConstraints, which LogEntry receives as one argument.
                        WorkConstraints constraints = new WorkConstraints(networkRequest, requiredNetwork, twentySecond, twentyFifth, twentySixth, twentySeventh, twentyEighth,
                                twentyNinth, contentUriTriggers);
                        result.add(new LogEntry(first5, state, second5, third2, data, data2, fourth2, fifth2, sixth2, constraints, seventh, backoffMode,
                                eighth, ninth, tenth, eleventh, twelfth, quotaPolicy, thirteenth, fourteenth, fifteenth, sixteenth, seventeenth, eighteenth, boxBoolean));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            case 18 -> { // shift the primary offset by the value
                // Here the argument is a HistoryEntry, not a connection. A null primaryOffset
                // counts as 0, so null plus 5 gives 5 and 10 plus 5 gives 15, with long overflow
                // wrapping.
                HistoryEntry snapshot = (HistoryEntry) object;
                Long first6 = snapshot.primaryOffset;
                // Only the first offset slot carries a value; the other slots are null or 0, and
                // the final mask argument differs from the default branch's.
                return HistoryEntry.copy(snapshot, (first6 != null ? first6.longValue() : 0L) + value, null, 0, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 1048559);
            }
            default -> { // shift the secondary offset by the value
                // Reached for every kind not matched above. It works like kind 18, but on
                // secondaryOffset, whose sum goes into the second slot.
                HistoryEntry snapshot = (HistoryEntry) object;
                Long first8 = snapshot.secondaryOffset;
                return HistoryEntry.copy(snapshot, null, (first8 != null ? first8.longValue() : 0L) + value, 0, null, null, null, null, null, null, null, null, null, null, 0, null, 0, 1048543);
            }
        }
    }
}
