/*
 * n returns the changed-row count that Room's getTotalChangedRows reads from the given connection.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** SQLiteConnectionUtil.getTotalChangedRows under an obfuscated name: n (the database member only). */
public final class sa6 {
    private sa6() {
    }

    public static int n(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
