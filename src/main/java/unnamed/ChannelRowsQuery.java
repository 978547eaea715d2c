/*
 * Runs one prepared SQL query against the Database passed to invoke and turns each result row into
 * a ChannelEntity, returning them in an ArrayList. The constructor captures the SQL and every bind
 * value. invoke binds the playlist id, then each category id, then each excluded id, then the
 * cutoff and limit values, and reads every column by name. The statement is closed in a finally
 * block whether reading succeeds or fails. Any error is rethrown unchanged through sneakyThrow, so
 * checked exceptions escape without a throws clause.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChannelRowsQuery implements DatabaseTask {
    public final String sql;
    public final long playlistId;
    public final List categoryIds;
    /**
     * Used only to work out where the excluded ids and later values are bound; the category
     * binding itself walks categoryIds, so a count that differs from categoryIds.size() shifts
     * every later placeholder.
     */
    public final int categoryCount;
    public final List excludedIds;
    /**
     * Added to every position after the excluded block starts, so the trailing cutoff and limit
     * values begin offset places after the first excluded id; an offset equal to
     * excludedIds.size() puts them directly after the last excluded id.
     */
    public final int offset;
    /**
     * Bound three times, at three separate trailing placeholders.
     */
    public final long recentCutoff;
    /**
     * Bound twice, after the first and after the third cutoff.
     */
    public final int limit;

    public ChannelRowsQuery(String sql, long playlistId, List categoryIds, int categoryCount, List excludedIds, int offset, long recentCutoff, int limit) {
        this.sql = sql;
        this.playlistId = playlistId;
        this.categoryIds = categoryIds;
        this.categoryCount = categoryCount;
        this.excludedIds = excludedIds;
        this.offset = offset;
        this.recentCutoff = recentCutoff;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object databaseArg) {
        try {
            long playlistId = this.playlistId;
            List categoryIds = this.categoryIds;
            int categoryCount = this.categoryCount;
            List excludedIds = this.excludedIds;
            int offset = this.offset;
            long recentCutoff = this.recentCutoff;
            int limit = this.limit;
            Database database = (Database) databaseArg;
            // Calling getClass on a null argument throws NullPointerException here, before any
            // statement is prepared.
            database.getClass();
            // Must be released by the close in the finally block below, including when binding or
            // reading throws.
            SqlStatement statement = database.prepare(this.sql);
            ArrayList rows;
            try {
                statement.bindLong(1, playlistId);
                Iterator categoryIterator = categoryIds.iterator();
                // SQL placeholders count from 1 and position 1 holds the playlist id, so category
                // ids start at 2.
                int index = 2;
                while (categoryIterator.hasNext()) {
                    statement.bindText(index, (String) categoryIterator.next());
                    index++;
                }
                // Excluded ids follow the category placeholders
                int excludedStart = categoryCount + 2;
                Iterator excludedIterator = excludedIds.iterator();
                int excludedIndex = excludedStart;
                while (excludedIterator.hasNext()) {
                    statement.bindText(excludedIndex, (String) excludedIterator.next());
                    excludedIndex++;
                }
                // Example with 2 category ids and offset 3: playlist at 1, categories at 2 and 3,
                // excluded ids from 4, then cutoff at 7, cutoff at 8, limit at 9, cutoff at 10 and
                // limit at 11.
                statement.bindLong(excludedStart + offset, recentCutoff);
                statement.bindLong(categoryCount + 3 + offset, recentCutoff);
                long limitValue = limit;
                statement.bindLong(categoryCount + 4 + offset, limitValue);
                statement.bindLong(categoryCount + 5 + offset, recentCutoff);
                // categoryCount is reused as scratch here, so the next position is the original
                // count plus 6 plus offset.
                categoryCount += 6;
                statement.bindLong(categoryCount + offset, limitValue);
                // Columns are looked up by name, so the rows do not depend on the order of columns
                // in the SELECT.
                int playlistIdColumn = CursorUtil.columnIndex(statement, "playlistId");
                int streamIdColumn = CursorUtil.columnIndex(statement, "streamId");
                int numberColumn = CursorUtil.columnIndex(statement, "number");
                int nameColumn = CursorUtil.columnIndex(statement, "name");
                int logoUrlColumn = CursorUtil.columnIndex(statement, "logoUrl");
                int epgChannelIdColumn = CursorUtil.columnIndex(statement, "epgChannelId");
                int categoryIdColumn = CursorUtil.columnIndex(statement, "categoryId");
                int hasCatchUpColumn = CursorUtil.columnIndex(statement, "hasCatchUp");
                int catchUpDaysColumn = CursorUtil.columnIndex(statement, "catchUpDays");
                int addedAtColumn = CursorUtil.columnIndex(statement, "addedAt");
                int sortOrderColumn = CursorUtil.columnIndex(statement, "sortOrder");
                int hashColumn = CursorUtil.columnIndex(statement, "hash");
                int streamUrlColumn = CursorUtil.columnIndex(statement, "streamUrl");
                int deletedAtColumn = CursorUtil.columnIndex(statement, "deletedAt");
                rows = new ArrayList<>();
                while (statement.step()) {
                    long rowPlaylistId = statement.getLong(playlistIdColumn);
                    long streamId = statement.getLong(streamIdColumn);
                    // number is nullable: SQL NULL becomes a null Integer, anything else is read
                    // as a long and narrowed to int.
                    boolean numberIsNull = statement.isNull(numberColumn);
                    // Stays null unless the deletedAt column holds a value.
                    Long deletedAt = null;
                    Integer number;
                    if (numberIsNull) {
                        number = null;
                    } else {
                        number = (int) statement.getLong(numberColumn);
                    }
                    // name is read without a null check, unlike the optional text columns below.
                    String name = statement.getText(nameColumn);
                    String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                    String epgChannelId = statement.isNull(epgChannelIdColumn) ? null : statement.getText(epgChannelIdColumn);
                    String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                    // The flag is stored as an integer; any non-zero value counts as true.
                    boolean hasCatchUp = (int) statement.getLong(hasCatchUpColumn) != 0;
                    int catchUpDays = (int) statement.getLong(catchUpDaysColumn);
                    Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                    int sortOrder = (int) statement.getLong(sortOrderColumn);
                    long hash = statement.getLong(hashColumn);
                    String streamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                    if (!statement.isNull(deletedAtColumn)) {
                        deletedAt = statement.getLong(deletedAtColumn);
                    }
                    rows.add(new ChannelEntity(rowPlaylistId, streamId, number, name, logoUrl, epgChannelId, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt));
                }
            } finally {
                statement.close();
            }
            return rows;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
