/*
 * Looks up a result column's index by its name on a prepared statement.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** SQLiteStatementUtil.getColumnIndexOrThrow under this decompiled name. */
public final class StatementColumns {
    private StatementColumns() {
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        // Throws rather than returning -1 when the name is missing, so a renamed column fails at
        // the lookup instead of at a later read.
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
