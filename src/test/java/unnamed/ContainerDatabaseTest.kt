/*
 * Opens the app database the way the app's container does and checks three things: a version-12
 * file is migrated in place, the container hands out one instance per DAO, and a category-filtered
 * movie query pages correctly. The first test hand-builds a stale file that has only the playlists
 * table. It then lets Room run the registered migrations and inspects the result through raw SQL.
 * The other two tests use the Robolectric application's container instead of building a database
 * of their own.
 */
package unnamed

import android.content.ContentValues
import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.app.BribevikApplication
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
        // The file name matches the one given to the builder below, so Room upgrades this file
        // instead of creating a new one; use closes it before Room opens it.
        context.openOrCreateDatabase("bribevik.db", 0, null).use { old ->
            old.execSQL(DbSchema.TABLES.first { it.name == "playlists" }.createSql)
            // One row is stored before the upgrade and read back afterwards, proving that the
            // migration keeps existing data.
            old.insert("playlists", null, ContentValues().apply {
                put("name", "Home"); put("type", "M3U"); put("encryptedCredentials", ByteArray(1))
                put("liveOutputFormat", "ts"); put("preferredServerIndex", 0); put("usesCleartext", 0); put("createdAt", 1L)
            })
            // Setting SQLite's user_version to 12 makes Room treat the file as an old schema and
            // migrate it to its current version, asserted below as 13.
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
            // Asking for the writable database makes Room open the file, and that is when the
            // migrations run.
            val sqlite = db.openHelper.writableDatabase
            // Reads the first column of the first row as a string, so numeric answers such as the
            // count compare as "13" or "31".
            fun single(sql: String) = sqlite.query(sql).use { it.moveToFirst(); it.getString(0) }
            assertEquals("13", single("PRAGMA user_version"))
            // SQLite reports the journal mode in lower case; "wal" shows that the builder's
            // journal setting took effect.
            assertEquals("wal", single("PRAGMA journal_mode"))
            assertEquals("Home", single("SELECT name FROM playlists"))
            // Counts tables after the upgrade while leaving out SQLite's own tables, the Android
            // and Room bookkeeping tables and tables named like search_index_%, so 31 is the
            // schema's own table count.
            assertEquals("31", single("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'search_index_%' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')"))
        } finally {
            db.close()
        }
    }

    @Test
    fun containerHandsOutEachDaoOnce() {
        val c = (RuntimeEnvironment.getApplication() as BribevikApplication).container
        // Property references carry their name for the assertion message and can be invoked twice.
        val daos = listOf(
            c::epgSource, c::cacheRepository, c::clockSource, c::clockSource2, c::programWriter, c::cacheKeys,
            c::pageSource, c::catalogRepository, c::groupMemberRepository, c::cacheCleaner, c::progressReporter,
            c::vodMovieDao, c::flowQuery, c::serviceHub, c::rangeRequester, c::programmeCleanerHolder,
            c::appSettings, c::analyticsSink, c::statusDao,
        )
        // Room builds each DAO once per database: every call hands out the same instance.
        for (dao in daos) assertSame(dao.name, dao(), dao())
    }

    @Test
    fun pagesACategorysMoviesFromTheSyncedRows() = runBlocking {
        val c = (RuntimeEnvironment.getApplication() as BribevikApplication).container
        val db = c.database.get() as BribevikDatabase
        // The insert returns the new row id, used as the playlist key of every movie below.
        val pl = db.playlistDao().insert(PlaylistEntity("Demo", "XTREAM", ByteArray(1), null, "ts", 0, true, 0L)) as Long
        // Movies as the VOD sync writes them: three in category 3, one in category 4.
        db.vodMovieDao().upsertMovies(pl, listOf(
            VodMovieEntity(pl, 1, "Heat", null, "mkv", 8.3, 1995, 1000L, "3", 0, 1),
            VodMovieEntity(pl, 2, "Alien", null, "mkv", 8.5, 1979, 1001L, "3", 1, 2),
            VodMovieEntity(pl, 3, "Casino", null, "mkv", 8.2, 1995, 1002L, "3", 2, 3),
            VodMovieEntity(pl, 4, "Up", null, "mkv", 8.3, 2009, 1003L, "4", 3, 4),
        ))
        // Only category "3" is in the set, which is why the category-4 movie "Up" must never
        // appear in a page.
        val kids = CachedItem(0, true, setOf("3"), 0)
        @Suppress("UNCHECKED_CAST")
        val source = VodMoviesQueryProducer(c.vodRepository.get() as VodRepository, pl, kids, "name", 0).invoke()
            as PagingSource<Int, VodMovieEntity>
        // The first page of two, by name, only from the allowed category; the next page starts at 2.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        // Sorted by name, the allowed titles are Alien, Casino and Heat; a load size of 2 takes
        // the first two, and next key 2 is the offset where the following page begins.
        assertEquals(listOf("Alien", "Casino"), page.data.map { it.title })
        assertEquals(2, page.nextKey)
        // Appending from offset 2 with room for two finds only Heat, the one allowed movie left.
        val rest = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("Heat"), rest.data.map { it.title })
    }
}
