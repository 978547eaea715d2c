/*
 * Checks the channel side of search with its dependencies built by hand on an in-memory database.
 * Three channels of playlist 5 are written together with their search_index rows, along with two
 * guide programmes and their index rows. Profile 1 hides one channel, and one channel reaches its
 * guide only through a mapping override. The asserts cover a search by channel number, a search by
 * name, and a programme search that drops the hidden channel's hit.
 */
package unnamed

import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.bribevik.core.database.BribevikDatabase

/** The search's channel side: ChannelRepository2 as ServiceFactory case 60 builds it (DatabaseHolder). */
@RunWith(RobolectricTestRunner::class)
class ChannelSearchTest {
    @Test
    fun channelsByNumberAndNameAndProgrammesOfVisibleChannels() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Main-thread queries are allowed because the seeding below calls the database directly
        // from runBlocking.
        val db = Room.inMemoryDatabaseBuilder(app, BribevikDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(app, DeviceCapabilities(app))
        val sessions = SessionRepository(db.progressReporter(), settings)
        val scope = CoroutineScope(Dispatchers.IO)
        val locks = SyncRepository(settings, db.catalogRepository(), db.cacheRepository(), sessions, settings, CoroutineErrors(9), scope)
        val search: ChannelRepository2 = DatabaseHolder(ChangedBits.provideProducer(db), sessions, db.lockDao(), locks, CoroutineErrors(9), scope)
        val channels: ChannelUrlSource = db.cacheRepository()
        // Stream ids 1 to 3 get channel numbers 6 + id, that is 7, 8 and 9. Each also has its own
        // guide id.
        channels.upsert(listOf(Triple(1L, "BBC One", "bbc1"), Triple(2L, "Sky News", "sky"), Triple(3L, "BBC Two", "bbc2")).map { (id, name, epg) ->
            ChannelEntity(5L, id, 6 + id.toInt(), name, null, epg, "1", false, 0, null, id.toInt(), id, null, null)
        })
        val sql = db.openHelper.writableDatabase
        // Channel index rows use kind LIVE and store the stream id as refKey.
        for ((id, name) in listOf(1 to "BBC One", 2 to "Sky News", 3 to "BBC Two")) sql.execSQL("INSERT INTO search_index (kind, playlistId, refKey, title) VALUES ('LIVE', 5, '$id', '$name')")
        // Profile 1 hid BBC Two; Sky News's guide comes through an override.
        sql.execSQL("INSERT INTO hidden_channels (playlistId, profileId, streamId) VALUES (5, 1, 3)")
        // Stream 2 is mapped to 'news.uk' instead of its own guide id 'sky'; that is how its
        // programme is found.
        sql.execSQL("INSERT INTO epg_mapping_overrides (playlistId, streamId, epgChannelId) VALUES (5, 2, 'news.uk')")
        for ((epg, title) in listOf("news.uk" to "Headlines", "bbc2" to "Headlines Late")) {
            sql.execSQL("INSERT INTO epg_programmes (playlistId, epgChannelId, startEpochSec, endEpochSec, title, description, category, hash) VALUES (5, '$epg', 100, 200, '$title', NULL, NULL, 0)")
            // Programme index rows use the refKey format "guide id|start second", here with start
            // 100.
            sql.execSQL("INSERT INTO search_index (kind, playlistId, refKey, title) VALUES ('PROGRAMME', 5, '$epg|100', '$title')")
        }
        val profile = ProfileFilter(1L, false, emptySet(), 0)

        // "8" is Sky News's number: it comes first, ahead of the name hits.
        assertEquals(listOf("Sky News"), search.loadRelatedChannels(5L, profile, "8", arrayListOf("8"), null, "8*", false).map { (it as ChannelSummary).name })
        // "bbc" matches two names, but stream 3 is hidden for profile 1, so only stream 1 is
        // returned.
        assertEquals(listOf("BBC One"), search.loadRelatedChannels(5L, profile, "bbc", arrayListOf("bbc"), null, "bbc*", false).map { (it as ChannelSummary).name })
        // The late programme's channel is hidden, so only Sky News's hit stays.
        val programmes = search.searchChannels(5L, profile, "headlines", arrayListOf("headlines"), null, "headlines*", true)
        // The expected 100 for streamId matches the start second of the programme, the same value
        // as in the refKey.
        assertEquals(listOf("Sky News" to 100L), programmes.map { it.candidate.movie.name to it.candidate.streamId })
        db.close()
    }
}
