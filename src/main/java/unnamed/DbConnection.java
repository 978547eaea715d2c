/*
 * A SQLiteConnection whose prepare returns DbStatement, the type the DAO blocks cast their
 * connections to.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** androidx.sqlite.SQLiteConnection under the decompiled name. */
public interface DbConnection extends SQLiteConnection {
    @Override
    DbStatement prepare(String sql);
}
