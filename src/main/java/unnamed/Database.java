/*
 * A SQLiteConnection whose prepare is narrowed to return DatabaseStatement.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** androidx.sqlite.SQLiteConnection under another decompiled name; compileStatement = prepare. */
public interface Database extends SQLiteConnection {
    @Override
    DatabaseStatement prepare(String sql);

    /**
     * Callers own the returned statement and must close it.
     */
    default DatabaseStatement compileStatement(String sql) { return prepare(sql); }
}
