package unnamed

import android.content.ContentValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/**
 * The database as ServiceFactory case 5 opens it (Factories.databaseBuilder, write-ahead logging,
 * CancellationCheck.migration1..12): an old version-12 file is upgraded in place.
 */
@RunWith(RobolectricTestRunner::class)
class ContainerDatabaseTest {
    @Test
    fun upgradesAVersion12DatabaseAndKeepsItsRows() {
        val context = RuntimeEnvironment.getApplication()
        context.openOrCreateDatabase("bribevik.db", 0, null).use { old ->
            old.execSQL(DbSchema.TABLES.first { it.name == "playlists" }.createSql)
            old.insert("playlists", null, ContentValues().apply {
                put("name", "Home"); put("type", "M3U"); put("encryptedCredentials", ByteArray(1))
                put("liveOutputFormat", "ts"); put("preferredServerIndex", 0); put("usesCleartext", 0); put("createdAt", 1L)
            })
            old.version = 12
        }

        val builder = Factories.databaseBuilder(context, BribevikDatabase::class.java, "bribevik.db")
        builder.journalMode = DatabaseJournalMode.WRITE_AHEAD_LOGGING
        builder.addMigrations(
            CancellationCheck.migration1, CancellationCheck.migration2, CancellationCheck.migration3,
            CancellationCheck.migration4, CancellationCheck.migration5, CancellationCheck.migration6,
            CancellationCheck.migration7, CancellationCheck.migration8, CancellationCheck.migration9,
            CancellationCheck.migration10, CancellationCheck.migration11, CancellationCheck.migration12,
        )
        val db = builder.build() as BribevikDatabase
        try {
            val sqlite = db.openHelper.writableDatabase
            fun single(sql: String) = sqlite.query(sql).use { it.moveToFirst(); it.getString(0) }
            assertEquals("13", single("PRAGMA user_version"))
            assertEquals("wal", single("PRAGMA journal_mode"))
            assertEquals("Home", single("SELECT name FROM playlists"))
            assertEquals("31", single("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'search_index_%' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')"))
        } finally {
            db.close()
        }
    }
}
