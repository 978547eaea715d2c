/*
 * f returns the index of a named result column, and throws instead of returning -1 when the name
 * is absent.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/** SQLiteStatementUtil.getColumnIndexOrThrow under an obfuscated name: f. */
public final class sb6 {
    private sb6() {
    }

    public static int f(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
