/*
 * Narrows prepare's return type to dp6, and i0 simply forwards to prepare.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** androidx.sqlite.SQLiteConnection with obfuscated names: i0 = prepare. */
public interface bp6 extends SQLiteConnection {
    @Override
    dp6 prepare(String sql);

    default dp6 i0(String sql) { return prepare(sql); }
}
