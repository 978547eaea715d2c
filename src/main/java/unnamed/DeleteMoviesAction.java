/*
 * A DatabaseTask that holds SQL, a playlist id and a list of ids. When invoked with a connection
 * it prepares the SQL and binds the playlist id, then the ids. It then either collects the first
 * column of every row or steps once, and it closes the statement in every case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Room block for an IN-list statement: binds playlistId at 1, then one id per placeholder.
 * Kind 7 reads the matching stream ids (a SELECT), kinds 8 and 17 run a DELETE.
 */
public final class DeleteMoviesAction implements DatabaseTask {
    public final String sql;
    public final long playlistId;
    public final List<Long> ids;
    public final byte kind;

    public DeleteMoviesAction(String sql, long playlistId, List<Long> ids, byte kind) {
        this.sql = sql;
        this.playlistId = playlistId;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        DbStatement statement = ((DbConnection) connection).prepare(sql);
        try {
            statement.bindLong(1, playlistId);
            // Ids fill placeholders from 2 onward in list order, so the SQL needs ids.size() + 1
            // placeholders: ids [4, 9] bind ?2 = 4 and ?3 = 9. A null id throws
            // NullPointerException when it is unboxed.
            int index = 2;
            for (Long id : ids) {
                statement.bindLong(index++, id);
            }
            // Only kind 7 reads rows. Every other kind runs the statement once and returns Unit.
            if (kind == 7) {
                List<Long> rows = new ArrayList<>();
                while (statement.step()) {
                    rows.add(statement.getLong(0));
                }
                return rows;
            }
            statement.step();
            return kotlin.Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
