/*
 * Robolectric tests that open the app's Room database and exercise its DAOs directly: table
 * creation, movie upsert and soft delete, sync state, the full-text search index, live channels,
 * categories, profiles and playlists. Raw SQL runs through DbTransactions.performSuspending with a
 * block that receives the connection, while single rows are loaded through the same call with a
 * DatabaseQuery2. Each test gets its own database instance, closed after it.
 */
package tv.bribevik.core.database

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CategoryEntity
import unnamed.CategoryKeyHash
import unnamed.ChannelEntity
import unnamed.DatabaseQuery2
import unnamed.ProfileEntity
import unnamed.StreamHash
import unnamed.DbTransactions
import unnamed.DbTransactionRunner
import unnamed.PlaylistEntity
import unnamed.SearchDocument
import unnamed.SyncStateEntity
import unnamed.VodMovieEntity

@RunWith(RobolectricTestRunner::class)
class BribevikDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A file-backed database, built once per test method because JUnit creates a new test instance
     * for each.
     */
    private val db = Room.databaseBuilder(context, BribevikDatabase::class.java, "bribevik.db").build()

    @After
    fun close() = db.close()

    @Test
    fun opensWithAllTablesAndRoundTripsAMovie() = runBlocking {
        // Runs the block on a connection; the query lists the tables, leaving out the full-text
        // index's shadow tables, SQLite internals and the Android metadata table.
        val tables = DbTransactions.performSuspending(db, true, false) { connection: Any ->
            val statement = (connection as androidx.sqlite.SQLiteConnection)
                .prepare("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'search_index_%' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'")
            // step() returns false after the last row; use closes the statement even if reading
            // throws.
            statement.use { buildSet { while (it.step()) add(it.getText(0)) } }
        }
        assertEquals(32, tables.size) // 31 tables and room_master_table

        val dao = db.vodMovieDao()
        dao.refreshMovies(arrayListOf(VodMovieEntity(7, 42, "Heat", null, "mkv", 8.3, 1995, 1000L, "3", 0, 99)))
        // A second refresh with the same key (7, 42): it must replace title and hash rather than
        // add another row.
        dao.refreshMovies(arrayListOf(VodMovieEntity(7, 42, "Heat (1995)", null, "mkv", 8.3, 1995, 1000L, "3", 0, 100)))
        // Soft delete: the row stays, with deletedAt set to 5000.
        dao.markDeleted(7, listOf(42L), 5000L)

        // Loads the row by the same key; the call returns Any, hence the cast.
        val row = DbTransactions.performSuspending(db, true, false, DatabaseQuery2(14.toByte(), 7, 42)) as VodMovieEntity
        assertEquals("Heat (1995)", row.title)
        // Title and hash 100 come from the second refresh, showing it replaced the first.
        assertEquals(100L, row.hash)
        assertEquals(8.3, row.rating!!, 0.0)
        assertEquals(5000L, row.deletedAt)
        assertNull(row.streamUrl)

        // Hard delete: the same lookup now returns null.
        dao.removeMovies(7, listOf(42L))
        assertNull(DbTransactions.performSuspending(db, true, false, DatabaseQuery2(14.toByte(), 7, 42)))

        // sync_state through SyncStateStore: the second save updates the row the first inserted.
        val syncState = db.vodRecentDao()
        syncState.save(SyncStateEntity(7, "vod", 1000L, null, 5, 0, 0, 0, 0, 0, 0))
        syncState.save(SyncStateEntity(7, "vod", 2000L, "timeout", 6, 1, 2, 0, 0, 0, 0))
        // The comparison needs every one of the eleven fields from the second save to match.
        assertEquals(SyncStateEntity(7, "vod", 2000L, "timeout", 6, 1, 2, 0, 0, 0, 0), syncState.loadPage(7, "vod"))
        // Another kind under the same key has no row, so the lookup gives null rather than the vod
        // row.
        assertNull(syncState.loadPage(7, "series"))

        // search_index is FTS4: a document written through the DAO is found by MATCH.
        db.channelDao().insertAll(listOf(SearchDocument(7, "heat", "MOVIE", "42")))
        val hits = DbTransactions.performSuspending(db, true, false) { connection: Any ->
            (connection as androidx.sqlite.SQLiteConnection).prepare("SELECT refKey FROM search_index WHERE search_index MATCH ? AND kind = 'MOVIE'").use {
                // The trailing star makes an FTS prefix query, so the stored term heat matches
                // hea*; the kind filter keeps only movie rows.
                it.bindText(1, "hea*")
                buildList { while (it.step()) add(it.getText(0)) }
            }
        }
        assertEquals(listOf("42"), hits)
    }

    @Test
    fun liveChannelsAndProfilesThroughTheSyncDaos() = runBlocking {
        // live_channels through cacheRepository(): upsert twice (the second updates), soft-delete, purge.
        val live = db.cacheRepository()
        // Only the hash varies between calls, so both upserts describe the same channel.
        fun channel(hash: Long) = ChannelEntity(7, 5, 101, "News", null, "news.tv", "1", false, 0, 1000L, 0, hash, null, null)
        live.upsertChannels(7, listOf(channel(1)))
        live.upsertChannels(7, listOf(channel(2)))
        // single() shows the second upsert updated the one row instead of adding one, with hash 2
        // replacing 1.
        assertEquals(2L, (live.getStreamHashes(7) as List<StreamHash>).single().hash)
        live.markRemoved(7, listOf(5L), 3000L)
        // A removed channel drops out of the hash list though its row remains, as the next check
        // finds it.
        assertEquals(emptyList<StreamHash>(), live.getStreamHashes(7))
        // Removed at 3000, so it counts as removed before 4000.
        assertEquals(listOf(5L), live.getRemovedBefore(7, 4000L))
        // purge deletes for good and returns the number of rows removed, 1 here.
        assertEquals(1, live.purge(7, listOf(5L)))
        assertEquals(emptyList<Long>(), live.getStreamIds(7))

        // categories through catalogRepository(): upsert replaces, the adult flags are cleared and set by id.
        val categories = db.catalogRepository()
        categories.upsertCategories(listOf(CategoryEntity(7, "live", "1", "News", 0, false, 1)))
        // Same key again with hash 2, which must replace the first row's hash 1.
        categories.upsertCategories(listOf(CategoryEntity(7, "live", "1", "News", 0, false, 2)))
        categories.markAdult(7, "live", listOf("1"))
        // single() also shows markAdult did not add a row.
        assertEquals(2L, (categories.getCategoryHashes(7, "live") as List<CategoryKeyHash>).single().hash)

        // profiles: profileDao() writes, progressReporter() reads the ids the syncs move user data to.
        val id = db.profileDao().insert(ProfileEntity("Kids", 2, true, 0, 10L)) as Long
        // A profile written through one DAO must be visible through another, and be the only one.
        assertEquals(listOf(id), (db.progressReporter().getAll() as List<ProfileEntity>).map { it.id })
    }

    @Test
    fun playlistRoundTripsThroughDbTransactionRunner() = runBlocking {
        // playlistDao() is DbTransactionRunner: insert (its Converter1 adapter) and getAll
        // (ValueConverter kind 4) under the names PlaylistCache calls.
        val dao = db.playlistDao()
        // Compares the runtime class, so any other implementation behind playlistDao() fails here.
        assertEquals(DbTransactionRunner::class.java, dao.javaClass)
        val first = PlaylistEntity(0, "Home", "XTREAM", byteArrayOf(1, 2), null, "ts", 0, false, 2000L, null)
        val second = PlaylistEntity(0, "Work", "M3U", byteArrayOf(3), "VLC/3", "m3u8", 1, true, 1000L, 5000L)
        // Both rows pass id 0 and the test relies on the ids insert returns.
        val firstId = dao.insert(first) as Long
        val secondId = dao.insert(second) as Long

        val rows = dao.listEntries()
        // Work (1000) comes before Home (2000), the reverse of insertion order, so the sort is
        // ascending by creation time.
        assertEquals(listOf("Work", "Home"), rows.map { it.name }) // ordered by createdAt
        assertEquals(listOf(secondId, firstId), rows.map { it.id })
        val work = rows[0]
        assertEquals("M3U", work.type)
        assertEquals("VLC/3", work.userAgent)
        assertEquals(1, work.preferredServerIndex)
        assertEquals(true, work.usesCleartext)
        assertEquals(5000L, work.lastSyncedAt)
        // Byte arrays compare by reference, so the blob is turned into a list to compare contents.
        assertEquals(listOf<Byte>(3), work.encryptedCredentials.toList())
        // Home passed null for both optional fields, and they must come back null.
        assertNull(rows[1].userAgent)
        assertNull(rows[1].lastSyncedAt)
    }
}
