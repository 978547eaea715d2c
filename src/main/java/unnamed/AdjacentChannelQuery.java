/*
 * Looks up the neighbour of a given position in an ordered list of live channels or radio
 * stations, for stepping to the next or previous entry. A caller sets the query kind, playlist,
 * category and current sort order once, then passes a connection to invoke. Each branch follows
 * the same order of steps: prepare one SQL statement, bind its parameters, resolve column indexes
 * by name, step at most one row, map it to an entity or null, and close the statement.
 * Live-channel branches return a ChannelWithFavorite. Radio branches return a RadioStationEntity.
 */
package unnamed;

/**
 * The whole query is fixed at construction, so one instance can be invoked again and gives the
 * same lookup against whatever the connection holds at that time.
 */
public final class AdjacentChannelQuery implements ObjectFunction {
    /**
     * Chooses the branch in invoke: 0 is the next live channel, 1 is the previous live channel, 2
     * is the previous radio station, and any other value, including 3, is the next radio station.
     */
    public final byte queryKind;
    public final long playlistId;
    /**
     * May be null only in a useful way for the radio branches, where null lifts the category
     * filter.
     */
    public final String categoryId;
    /**
     * The current position. Each query looks strictly above or strictly below this value, so the
     * entry at this exact sort order is never returned.
     */
    public final int sortOrder;

    /**
     * The parameter order is kind, sortOrder, playlistId, categoryId, which differs from the field
     * order, so callers must pass the int sort order second and the long playlist id third.
     */
    public AdjacentChannelQuery(byte k, int s, long p, String c) {
        this.queryKind = k;
        this.playlistId = p;
        this.categoryId = c;
        this.sortOrder = s;
    }

    @Override
    public final Object invoke(Object connection) {
        // Each case casts the argument to DbConnection and fails with ClassCastException for any
        // other type.
        switch (this.queryKind) {
            case 0: {
                DbConnection connection2 = (DbConnection) connection;
                // Takes the smallest sortOrder above the bound in the same playlist and category,
                // skipping soft-deleted rows and any stream listed in hidden_channels for that
                // playlist. For example, with sort orders 3, 5, 7 and 9 and a bound of 5, this
                // returns the row at 7. With a bound of 9 no row matches and the result is null.
                // The isFavorite column is the literal 0, so favorite is false for every row
                // returned here.
                String sql2 = "SELECT l.*, 0 AS isFavorite FROM live_channels l WHERE l.playlistId = ? AND l.categoryId = ? AND l.sortOrder > ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId) ORDER BY l.sortOrder LIMIT 1";
                ChannelWithFavorite channelWithFavorite;
                DbStatement statement = connection2.prepare(sql2);
                // The try block wraps every step after prepare, so the finally close runs even if
                // binding, a column lookup or row mapping throws.
                try {
                    statement.bindLong(1, this.playlistId);
                    statement.bindText(2, this.categoryId);
                    // The int sort order is widened to long for binding. Parameter indexes are
                    // 1-based and follow the order of the question marks in the SQL.
                    statement.bindLong(3, this.sortOrder);
                    // Indexes are resolved by column name rather than assumed from position,
                    // because l.* expands to whatever columns live_channels has. The extra
                    // isFavorite column is resolved the same way.
                    int playlistId = CursorColumns.columnIndexOrThrow(statement, "playlistId");
                    int streamId = CursorColumns.columnIndexOrThrow(statement, "streamId");
                    int number = CursorColumns.columnIndexOrThrow(statement, "number");
                    int name = CursorColumns.columnIndexOrThrow(statement, "name");
                    int logoUrl = CursorColumns.columnIndexOrThrow(statement, "logoUrl");
                    int epgChannelId = CursorColumns.columnIndexOrThrow(statement, "epgChannelId");
                    int categoryId = CursorColumns.columnIndexOrThrow(statement, "categoryId");
                    int hasCatchUp = CursorColumns.columnIndexOrThrow(statement, "hasCatchUp");
                    int catchUpDays = CursorColumns.columnIndexOrThrow(statement, "catchUpDays");
                    int addedAt = CursorColumns.columnIndexOrThrow(statement, "addedAt");
                    int sortOrder = CursorColumns.columnIndexOrThrow(statement, "sortOrder");
                    int hash = CursorColumns.columnIndexOrThrow(statement, "hash");
                    int streamUrl = CursorColumns.columnIndexOrThrow(statement, "streamUrl");
                    int deletedAt = CursorColumns.columnIndexOrThrow(statement, "deletedAt");
                    int isFavorite = CursorColumns.columnIndexOrThrow(statement, "isFavorite");
                    // A single step is enough because the SQL ends in LIMIT 1. False means no
                    // neighbour exists in that direction.
                    if (statement.step()) {
                        // The value is read as a long and narrowed to int before it is compared
                        // with zero. Any non-zero value counts as true.
                        boolean favorite = ((int) statement.getLong(isFavorite)) != 0;
                        long playlistIdLong = statement.getLong(playlistId);
                        long streamIdLong = statement.getLong(streamId);
                        // Nullable columns are checked with isNull first and become null objects.
                        // Reading them straight through getLong would give a primitive and lose
                        // the null.
                        Integer numberInt = statement.isNull(number) ? null : Integer.valueOf((int) statement.getLong(number));
                        // name is read without a null check, unlike the optional text columns
                        // around it.
                        String nameStr = statement.getText(name);
                        String logoUrlStr = statement.isNull(logoUrl) ? null : statement.getText(logoUrl);
                        String epgChannelIdStr = statement.isNull(epgChannelId) ? null : statement.getText(epgChannelId);
                        String categoryIdStr = statement.isNull(categoryId) ? null : statement.getText(categoryId);
                        boolean hasCatchUpBool = ((int) statement.getLong(hasCatchUp)) != 0;
                        // Narrowing with (int) keeps only the low 32 bits of the stored value.
                        int catchUpDaysInt = (int) statement.getLong(catchUpDays);
                        Long addedAtLong = statement.isNull(addedAt) ? null : Long.valueOf(statement.getLong(addedAt));
                        int sortOrderInt = (int) statement.getLong(sortOrder);
                        long hashLong = statement.getLong(hash);
                        String streamUrlStr = statement.isNull(streamUrl) ? null : statement.getText(streamUrl);
                        // The WHERE clause requires deletedAt IS NULL, so for rows from this query
                        // this value is always null.
                        Long deletedAtLong = statement.isNull(deletedAt) ? null : Long.valueOf(statement.getLong(deletedAt));
                        channelWithFavorite = new ChannelWithFavorite(
                                new ChannelEntity(playlistIdLong, streamIdLong, numberInt, nameStr, logoUrlStr,
                                        epgChannelIdStr, categoryIdStr, hasCatchUpBool, catchUpDaysInt,
                                        addedAtLong, sortOrderInt, hashLong, streamUrlStr, deletedAtLong),
                                favorite
                        );
                    } else {
                        channelWithFavorite = null;
                    }
                    // The statement is closed in finally after the return value has been computed,
                    // so the returned entity no longer depends on the statement.
                    return channelWithFavorite;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                DbConnection connection3 = (DbConnection) connection;
                // Mirrors case 0 in the other direction: strictly below the bound, ordered DESC,
                // so the largest smaller sortOrder wins. With sort orders 3, 5, 7 and 9 and a
                // bound of 5, this returns 3. Among rows that share one sortOrder value, which row
                // LIMIT 1 picks is not specified, because the ordering uses sortOrder alone.
                String sql3 = "SELECT l.*, 0 AS isFavorite FROM live_channels l WHERE l.playlistId = ? AND l.categoryId = ? AND l.sortOrder < ? AND l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.streamId = l.streamId) ORDER BY l.sortOrder DESC LIMIT 1";
                ChannelWithFavorite channelWithFavorite;
                DbStatement statement = connection3.prepare(sql3);
                try {
                    statement.bindLong(1, this.playlistId);
                    statement.bindText(2, this.categoryId);
                    // The parameters are bound in the same order as in case 0, because both
                    // queries place their placeholders in the same order.
                    statement.bindLong(3, this.sortOrder);
                    int playlistId = CursorColumns.columnIndexOrThrow(statement, "playlistId");
                    int streamId = CursorColumns.columnIndexOrThrow(statement, "streamId");
                    int number = CursorColumns.columnIndexOrThrow(statement, "number");
                    int name = CursorColumns.columnIndexOrThrow(statement, "name");
                    int logoUrl = CursorColumns.columnIndexOrThrow(statement, "logoUrl");
                    int epgChannelId = CursorColumns.columnIndexOrThrow(statement, "epgChannelId");
                    int categoryId = CursorColumns.columnIndexOrThrow(statement, "categoryId");
                    int hasCatchUp = CursorColumns.columnIndexOrThrow(statement, "hasCatchUp");
                    int catchUpDays = CursorColumns.columnIndexOrThrow(statement, "catchUpDays");
                    int addedAt = CursorColumns.columnIndexOrThrow(statement, "addedAt");
                    int sortOrder = CursorColumns.columnIndexOrThrow(statement, "sortOrder");
                    int hash = CursorColumns.columnIndexOrThrow(statement, "hash");
                    int streamUrl = CursorColumns.columnIndexOrThrow(statement, "streamUrl");
                    int deletedAt = CursorColumns.columnIndexOrThrow(statement, "deletedAt");
                    int isFavorite = CursorColumns.columnIndexOrThrow(statement, "isFavorite");
                    // Row mapping is identical to case 0. A change to ChannelEntity's constructor
                    // or columns must be made in both live branches.
                    if (statement.step()) {
                        boolean favorite = ((int) statement.getLong(isFavorite)) != 0;
                        long playlistIdLong = statement.getLong(playlistId);
                        long streamIdLong = statement.getLong(streamId);
                        Integer numberInt = statement.isNull(number) ? null : Integer.valueOf((int) statement.getLong(number));
                        String nameStr = statement.getText(name);
                        String logoUrlStr = statement.isNull(logoUrl) ? null : statement.getText(logoUrl);
                        String epgChannelIdStr = statement.isNull(epgChannelId) ? null : statement.getText(epgChannelId);
                        String categoryIdStr = statement.isNull(categoryId) ? null : statement.getText(categoryId);
                        boolean hasCatchUpBool = ((int) statement.getLong(hasCatchUp)) != 0;
                        int catchUpDaysInt = (int) statement.getLong(catchUpDays);
                        Long addedAtLong = statement.isNull(addedAt) ? null : Long.valueOf(statement.getLong(addedAt));
                        int sortOrderInt = (int) statement.getLong(sortOrder);
                        long hashLong = statement.getLong(hash);
                        String streamUrlStr = statement.isNull(streamUrl) ? null : statement.getText(streamUrl);
                        Long deletedAtLong = statement.isNull(deletedAt) ? null : Long.valueOf(statement.getLong(deletedAt));
                        channelWithFavorite = new ChannelWithFavorite(
                                new ChannelEntity(playlistIdLong, streamIdLong, numberInt, nameStr, logoUrlStr,
                                        epgChannelIdStr, categoryIdStr, hasCatchUpBool, catchUpDaysInt,
                                        addedAtLong, sortOrderInt, hashLong, streamUrlStr, deletedAtLong),
                                favorite
                        );
                    } else {
                        channelWithFavorite = null;
                    }
                    return channelWithFavorite;
                } finally {
                    statement.close();
                }
            }
            // Previous radio station. Unlike the live branches, there is no join against
            // hidden_channels, and the result has no favorite flag.
            case 2: {
                DbConnection connection4 = (DbConnection) connection;
                // The category appears twice: "? IS NULL OR categoryId = ?". A null category makes
                // the first test true and matches every category. A non-null category falls
                // through to the equality test.
                String sql4 = "SELECT * FROM radio_stations WHERE playlistId = ? AND deletedAt IS NULL AND (? IS NULL OR categoryId = ?) AND sortOrder < ? ORDER BY sortOrder DESC LIMIT 1";
                RadioStationEntity radioStationEntity;
                DbStatement statement = connection4.prepare(sql4);
                try {
                    statement.bindLong(1, this.playlistId);
                    // Both category placeholders must get the same value. Binding only one of them
                    // would break the "null means any category" rule.
                    if (this.categoryId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, this.categoryId);
                    }
                    if (this.categoryId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, this.categoryId);
                    }
                    // The sort order is the fourth parameter here because the two category
                    // placeholders come before it.
                    statement.bindLong(4, this.sortOrder);
                    // SELECT * on radio_stations has no synthetic columns, so only the entity's
                    // own columns are resolved.
                    int playlistId = CursorColumns.columnIndexOrThrow(statement, "playlistId");
                    int streamId = CursorColumns.columnIndexOrThrow(statement, "streamId");
                    int name = CursorColumns.columnIndexOrThrow(statement, "name");
                    int logoUrl = CursorColumns.columnIndexOrThrow(statement, "logoUrl");
                    int categoryId = CursorColumns.columnIndexOrThrow(statement, "categoryId");
                    int addedAt = CursorColumns.columnIndexOrThrow(statement, "addedAt");
                    int sortOrder = CursorColumns.columnIndexOrThrow(statement, "sortOrder");
                    int hash = CursorColumns.columnIndexOrThrow(statement, "hash");
                    int streamUrl = CursorColumns.columnIndexOrThrow(statement, "streamUrl");
                    int deletedAt = CursorColumns.columnIndexOrThrow(statement, "deletedAt");
                    // Empty result: for example, a bound at or below the smallest sortOrder in
                    // scope leaves no earlier station, and null is returned.
                    if (statement.step()) {
                        long playlistIdLong = statement.getLong(playlistId);
                        long streamIdLong = statement.getLong(streamId);
                        String nameStr = statement.getText(name);
                        String logoUrlStr = statement.isNull(logoUrl) ? null : statement.getText(logoUrl);
                        String categoryIdStr = statement.isNull(categoryId) ? null : statement.getText(categoryId);
                        Long addedAtLong = statement.isNull(addedAt) ? null : Long.valueOf(statement.getLong(addedAt));
                        // The stored value is narrowed to int in the same way as in the live
                        // branches.
                        int sortOrderInt = (int) statement.getLong(sortOrder);
                        long hashLong = statement.getLong(hash);
                        String streamUrlStr = statement.isNull(streamUrl) ? null : statement.getText(streamUrl);
                        Long deletedAtLong = statement.isNull(deletedAt) ? null : Long.valueOf(statement.getLong(deletedAt));
                        radioStationEntity = new RadioStationEntity(playlistIdLong, streamIdLong, nameStr,
                                logoUrlStr, categoryIdStr, addedAtLong, sortOrderInt, hashLong, streamUrlStr,
                                deletedAtLong);
                    } else {
                        radioStationEntity = null;
                    }
                    return radioStationEntity;
                } finally {
                    statement.close();
                }
            }
            // The default label catches every kind other than 0, 1 and 2, so an unexpected kind
            // silently runs the next-station query rather than failing.
            default: {
                DbConnection connection5 = (DbConnection) connection;
                // The same filters as case 2, but with a strict greater-than and ascending order,
                // so the smallest larger sortOrder is chosen.
                String sql5 = "SELECT * FROM radio_stations WHERE playlistId = ? AND deletedAt IS NULL AND (? IS NULL OR categoryId = ?) AND sortOrder > ? ORDER BY sortOrder LIMIT 1";
                RadioStationEntity radioStationEntity;
                DbStatement statement = connection5.prepare(sql5);
                try {
                    statement.bindLong(1, this.playlistId);
                    // The category binding repeats case 2. The two placeholders stay paired for
                    // the null-means-any test.
                    if (this.categoryId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, this.categoryId);
                    }
                    if (this.categoryId == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, this.categoryId);
                    }
                    statement.bindLong(4, this.sortOrder);
                    int playlistId = CursorColumns.columnIndexOrThrow(statement, "playlistId");
                    int streamId = CursorColumns.columnIndexOrThrow(statement, "streamId");
                    int name = CursorColumns.columnIndexOrThrow(statement, "name");
                    int logoUrl = CursorColumns.columnIndexOrThrow(statement, "logoUrl");
                    int categoryId = CursorColumns.columnIndexOrThrow(statement, "categoryId");
                    int addedAt = CursorColumns.columnIndexOrThrow(statement, "addedAt");
                    int sortOrder = CursorColumns.columnIndexOrThrow(statement, "sortOrder");
                    int hash = CursorColumns.columnIndexOrThrow(statement, "hash");
                    int streamUrl = CursorColumns.columnIndexOrThrow(statement, "streamUrl");
                    int deletedAt = CursorColumns.columnIndexOrThrow(statement, "deletedAt");
                    // The mapping is identical to case 2. Changes to RadioStationEntity must be
                    // made in both radio branches.
                    if (statement.step()) {
                        long playlistIdLong = statement.getLong(playlistId);
                        long streamIdLong = statement.getLong(streamId);
                        String nameStr = statement.getText(name);
                        String logoUrlStr = statement.isNull(logoUrl) ? null : statement.getText(logoUrl);
                        String categoryIdStr = statement.isNull(categoryId) ? null : statement.getText(categoryId);
                        Long addedAtLong = statement.isNull(addedAt) ? null : Long.valueOf(statement.getLong(addedAt));
                        int sortOrderInt = (int) statement.getLong(sortOrder);
                        long hashLong = statement.getLong(hash);
                        String streamUrlStr = statement.isNull(streamUrl) ? null : statement.getText(streamUrl);
                        Long deletedAtLong = statement.isNull(deletedAt) ? null : Long.valueOf(statement.getLong(deletedAt));
                        radioStationEntity = new RadioStationEntity(playlistIdLong, streamIdLong, nameStr,
                                logoUrlStr, categoryIdStr, addedAtLong, sortOrderInt, hashLong, streamUrlStr,
                                deletedAtLong);
                    } else {
                        radioStationEntity = null;
                    }
                    return radioStationEntity;
                } finally {
                    // Closing in finally releases the statement on every path, whether a row was
                    // found, no row was found, or an exception was thrown.
                    statement.close();
                }
            }
        }
    }
}
