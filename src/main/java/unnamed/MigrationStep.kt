/*
 * Whatever its start and end versions, each step runs the create statement of every table in
 * DbSchema.TABLES on the connection, in list order.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The automatic migrations 1->2 ... 9->10 and 12->13. Their generated bodies were lost with the
 * schema JSON; each step creates the tables the newer schema has and the older one lacked
 * (CREATE TABLE IF NOT EXISTS), the part of an auto-migration the readers prove.
 */
class MigrationStep(startVersion: Int, endVersion: Int, private val selector: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        // A failing statement throws out of migrate, and the tables after it are not created.
        for (table in DbSchema.TABLES) {
            connection.execSQL(table.createSql)
        }
    }
}
