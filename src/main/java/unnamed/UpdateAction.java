/*
 * Runs one parameterized UPDATE on a Room connection. The statement is prepared from sql, bound
 * positionally and stepped once. It is closed in finally, even when binding or stepping throws.
 */
package unnamed;

import java.util.List;

/** Room block for an UPDATE with an IN list: binds the value at 1, playlistId at 2, then the ids. */
public final class UpdateAction implements DatabaseTask {
    public final String sql;
    public final long value;
    public final long playlistId;
    public final List<Long> ids;
    public final byte kind;

    public UpdateAction(String sql, long value, long playlistId, List<Long> ids, byte kind) {
        this.sql = sql;
        this.value = value;
        this.playlistId = playlistId;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare(sql);
        try {
            statement.bindLong(1, value);
            statement.bindLong(2, playlistId);
            // Ids start at placeholder 3, so sql needs exactly two fixed placeholders before an IN
            // list of ids.size() markers. With ids [7, 9], it binds 3=7 and 4=9.
            int index = 3;
            for (Long id : ids) {
                statement.bindLong(index++, id);
            }
            statement.step();
            return kotlin.Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
