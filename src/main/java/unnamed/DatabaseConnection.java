/*
 * A SQLiteConnection whose prepare is narrowed to return DatabaseStatement, so callers get its
 * alias methods.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** androidx.sqlite.SQLiteConnection under another decompiled name. */
public interface DatabaseConnection extends SQLiteConnection {
    @Override
    DatabaseStatement prepare(String sql);
}
