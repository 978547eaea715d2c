/*
 * One static lookup of a statement column's index; an absent column throws rather than returning
 * -1.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * SQLiteStatementUtil.getColumnIndexOrThrow under this decompiled name. Not Room's
 * androidx.room.util.CursorUtil (a file importing that one gets Room's).
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
