/*
 * Implements Room's open delegate for the app database, driven entirely by DbSchema, where each
 * entry supplies a table's create SQL, name, FTS flag and expected columns. Room calls
 * createAllTables on a new file and dropAllTables on a destructive migration. It calls
 * onPreMigrate and onValidateSchema around migrations, and onOpen whenever a connection opens.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import tv.bribevik.core.database.BribevikDatabase_Impl

/**
 * Room's open delegate for bribevik.db (the generated code's other half): creates the 31 tables
 * and room_master_table, drops them, and checks the schema after a migration.
 */
class OpenHelperCallback(private val db: BribevikDatabase_Impl) :
    RoomOpenDelegate(DbSchema.VERSION, DbSchema.IDENTITY_HASH, DbSchema.IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        for (table in DbSchema.TABLES) {
            connection.execSQL(table.createSql)
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room compares this stored hash with DbSchema.IDENTITY_HASH on later opens to detect a
        // schema change. INSERT OR REPLACE keeps a single master row when this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + DbSchema.IDENTITY_HASH + "')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        for (table in DbSchema.TABLES) {
            // Backquotes let a table name that is an SQL keyword still parse; room_master_table is
            // not in TABLES and stays.
            connection.execSQL("DROP TABLE IF EXISTS `" + table.name + "`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Connects the invalidation tracker to this connection so observers of the tables hear
        // about writes.
        db.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes the triggers that keep FTS tables in sync before any migration statement runs.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (table in DbSchema.TABLES) {
            val found: Set<String> = if (table.fts) {
                FtsTableInfo.read(connection, table.name).columns
            } else {
                // For ordinary tables only column names are compared; the types, keys and indices
                // that TableInfo also reads are not checked.
                TableInfo.read(connection, table.name).columns.keys
            }
            val expected = table.columnNames.toSet()
            // Extra columns pass: a table with a, b, c validates against expected {a, b}, while
            // one missing b fails, and the message lists both sets.
            if (!found.containsAll(expected)) {
                return ValidationResult(false, table.name + "\n Expected columns: " + expected + "\n Found: " + found)
            }
        }
        // Reached only when every table in DbSchema.TABLES holds all its expected columns.
        return ValidationResult(true, null)
    }
}
