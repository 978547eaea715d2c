/*
 * Function1 that runs one prepared SQL query on a DbConnection and turns the first result row into
 * a ChannelEntity, or returns null when there is none. Parameters bind in a fixed layout:
 * playlistId at 1, streamCount at 2, each name from 3 on, then timestamp and limit at positions
 * counted from offset. close is called on the statement in every case, and any throwable leaves
 * through rethrow unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class StreamEntryQuery implements Function1 {
    public final String query;
    public final long playlistId;
    public final int streamCount;
    public final List names;
    public final int offset;
    public final long timestamp;
    public final int limit;

    public StreamEntryQuery(String str, long j, int i, List list, int i2, long j2, int i3) {
        this.query = str;
        this.playlistId = j;
        this.streamCount = i;
        this.names = list;
        this.offset = i2;
        this.timestamp = j2;
        this.limit = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DbConnection dbConnection = (DbConnection) obj;
            long j = this.playlistId;
            int i = this.streamCount;
            List list = this.names;
            int i2 = this.offset;
            long j2 = this.timestamp;
            int i3 = this.limit;
            // getClass throws NullPointerException if no connection was passed.
            dbConnection.getClass();
            DbStatement statement = dbConnection.prepare(this.query);
            try {
                statement.bindLong(1, j);
                statement.bindLong(2, i);
                Iterator it = list.iterator();
                int i4 = 3;
                while (it.hasNext()) {
                    statement.bindText(i4, (String) it.next());
                    i4++;
                }
                // These positions line up only when offset equals the number of names. Example:
                // names [a, b] fill 3 and 4; with offset 2, timestamp goes to 5, 6 and 8 and limit
                // to 7 and 9.
                statement.bindLong(i2 + 3, j2);
                statement.bindLong(i2 + 4, j2);
                long j3 = i3;
                statement.bindLong(i2 + 5, j3);
                statement.bindLong(i2 + 6, j2);
                statement.bindLong(i2 + 7, j3);
                // Column positions are looked up by name once, before any row is read.
                int playlistIdColumn = CursorColumns.getColumnIndex(statement, "playlistId");
                int streamIdColumn = CursorColumns.getColumnIndex(statement, "streamId");
                int numberColumn = CursorColumns.getColumnIndex(statement, "number");
                int nameColumn = CursorColumns.getColumnIndex(statement, "name");
                int logoUrlColumn = CursorColumns.getColumnIndex(statement, "logoUrl");
                int blankColumn = CursorColumns.getColumnIndex(statement, "epgChannelId");
                int categoryIdColumn = CursorColumns.getColumnIndex(statement, "categoryId");
                int hasCatchUpColumn = CursorColumns.getColumnIndex(statement, "hasCatchUp");
                int catchUpDaysColumn = CursorColumns.getColumnIndex(statement, "catchUpDays");
                int addedAtColumn = CursorColumns.getColumnIndex(statement, "addedAt");
                int sortOrderColumn = CursorColumns.getColumnIndex(statement, "sortOrder");
                int hashColumn = CursorColumns.getColumnIndex(statement, "hash");
                int streamUrlColumn = CursorColumns.getColumnIndex(statement, "streamUrl");
                int deletedAtColumn = CursorColumns.getColumnIndex(statement, "deletedAt");
                ChannelEntity channelEntity = null;
                // step is called once, so only the first row is read and further rows are ignored;
                // with no row channelEntity stays null.
                if (statement.step()) {
                    long playlistIdValue = statement.getLong(playlistIdColumn);
                    long streamIdValue = statement.getLong(streamIdColumn);
                    // Nullable columns go through isNull and yield null; playlistId, streamId,
                    // name, hasCatchUp, catchUpDays, sortOrder and hash are read directly.
                    Integer number = statement.isNull(numberColumn) ? null : Integer.valueOf((int) statement.getLong(numberColumn));
                    String name = statement.getText(nameColumn);
                    String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                    // This local holds the epgChannelId column, the sixth constructor argument.
                    String blank = statement.isNull(blankColumn) ? null : statement.getText(blankColumn);
                    String categoryId = statement.isNull(categoryIdColumn) ? null : statement.getText(categoryIdColumn);
                    // The value is cut to int before the test, so 1 or 2 give true and 0 gives
                    // false; 4294967296 also becomes 0 and gives false.
                    boolean hasCatchUp = ((int) statement.getLong(hasCatchUpColumn)) != 0;
                    // Narrowing keeps the low 32 bits, as for number and sortOrder.
                    int catchUpDays = (int) statement.getLong(catchUpDaysColumn);
                    Long addedAt = statement.isNull(addedAtColumn) ? null : Long.valueOf(statement.getLong(addedAtColumn));
                    int sortOrder = (int) statement.getLong(sortOrderColumn);
                    long hash = statement.getLong(hashColumn);
                    String streamUrl = statement.isNull(streamUrlColumn) ? null : statement.getText(streamUrlColumn);
                    Long deletedAt = statement.isNull(deletedAtColumn) ? null : Long.valueOf(statement.getLong(deletedAtColumn));
                    channelEntity = new ChannelEntity(playlistIdValue, streamIdValue, number, name, logoUrl, blank, categoryId, hasCatchUp, catchUpDays, addedAt, sortOrder, hash, streamUrl, deletedAt);
                }
                return channelEntity;
            } finally {
                // Runs even when binding or reading throws, so close is called on failure too.
                statement.close();
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
