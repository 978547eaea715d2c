/*
 * Drives the movie and series detail view models against a synced Xtream playlist whose details
 * come from a local test server. playlist() stores encrypted credentials that point at that server
 * and marks the playlist active. await() runs the main looper while a background coroutine
 * collects a StateFlow, so view-model work posted to the main thread gets to run. Each test seeds
 * the database first, then opens a view model and waits for its asynchronously loaded state before
 * asserting.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The movie detail (ContentViewModel) and the series detail (PlaybackSyncViewModel) of a synced Xtream title, details from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    /**
     * Every dependency comes from the application's container, so the view models share one
     * database and one playlist cache with the app.
     */
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    private val db = c.database.get() as BribevikDatabase
    private val playlists = c.playlistCache.get() as PlaylistCache
    private val vod = c.vodRepository.get() as VodRepository
    private val series = c.seriesRepository.get() as SeriesRepository

    /** An Xtream playlist on the stand-in server, made the active one. */
    private fun playlist(): Long = runBlocking {
        val base = AddPlaylistFixture.base
        playlists.indexState.add(RequestCounter.key(base))
        // The credentials are serialized to JSON and passed through the container's encoder before
        // being stored.
        val login = Json.encodeToString(XtreamCredentials.serializer(), XtreamCredentials(listOf(base), "demo", "demo"))
        val cipher = c.contentResolver.get() as ContentResolverWrapper
        val pl = db.playlistDao().insert(PlaylistEntity("Demo", "XTREAM", cipher.encode(login.encodeToByteArray()), null, "ts", 0, true, 0L)) as Long
        (c.settings.get() as SettingsRepository).setActivePlaylistAndProfile(pl, 0)
        pl
    }

    /** Collects [state] off the main thread, running the main looper, until [done] holds. */
    private fun <T> await(state: StateFlow<T>, done: (T) -> Boolean): T {
        var latest: T? = null
        // Collection runs on Dispatchers.IO, so the test thread can keep running the main looper;
        // latest always holds the most recent value.
        val watcher = CoroutineScope(Dispatchers.IO).launch { state.collect { latest = it } }
        // Runs up to 400 rounds of 20 ms, about eight seconds; if done never holds, the last value
        // seen is returned and the caller's assertions report the mismatch.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (latest?.let(done) == true) break
            Thread.sleep(20)
        }
        watcher.cancel()
        // Throws if the flow emitted nothing at all in that time.
        return latest!!
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun movieDetailFetchesItsInfoAndAsksToResume() = runBlocking {
        val pl = playlist()
        db.vodMovieDao().upsertMovies(pl, listOf(VodMovieEntity(pl, 1001, "The Long Chase", null, "mp4", 7.4, 2021, 1000L, "10", 0, 1)))
        // Stores 600 000 ms of progress for movie 1001, which the detail state then reports as
        // resumeMs.
        vod.syncPlaylistKeys(pl, 1001, 600_000, 6_000_000)

        val vm = ContentViewModel(playlists, c.channelRepository.get() as ChannelRepository, db.appSettingsDao(), vod, series)
        vm.open(1001)
        val state = await(vm.uiState as StateFlow<Any?>) { (it as MovieDetailUiState).movie != null } as MovieDetailUiState
        // get_vod_info filled the stored row's details.
        assertEquals("A courier crosses three countries with a package everyone wants.", state.movie.item.movie.plot)
        assertEquals(600_000L, state.resumeMs)
        // Progress exists: play asks first.
        vm.play()
        // The result of play() arrives through posted work, so the main looper is run for up to
        // 100 rounds until state is set.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (vm.state.value != null) break; Thread.sleep(20) }
        assertEquals(MoviePlayback.ResumePrompt(600_000), vm.state.value)
    }

    @Test
    fun seriesDetailListsSeasonsAndMarksAnEpisodeWatched() = runBlocking {
        val pl = playlist()
        // Only the series row with id 3001 is stored; its seasons and episodes have to come from
        // the test server when the view model opens it.
        db.playCountDao().savePage(pl, listOf(SeriesItem(3001L, "Harbour Lights", null, 8.1, 2020, "20", 0)), HashIndex(emptyMap()))

        val vm = PlaybackSyncViewModel(playlists, series, 3001L)
        val state = await(vm.uiState) { !it.loading && it.seasons.isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val seasons = (state.seasons as Map<Int, List<CombinedBasicVodInfo>>).mapValues { (_, eps) -> eps.map { it.episodeId } }
        // Episodes are grouped by season number and kept in order: season 1 has three, season 2
        // has two.
        assertEquals(mapOf(1 to listOf(500101L, 500102L, 500103L), 2 to listOf(500201L, 500202L)), seasons)
        assertEquals(1, state.selectedSeason)

        // Marking episode 500101 watched returns true and adds it to the watched set.
        assertEquals(true, vm.syncProgress(500101L))
        assertEquals(setOf(500101L), vm.watched.value)
        // Next up is the second episode.
        assertEquals(500102L, vm.resume.value!!.episode.episodeId)
        // SeriesLoader: the series' details (get_series_info, stored).
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (vm.seasonInfo.value != null) break; Thread.sleep(20) }
        assertTrue(vm.seasonInfo.value?.plot?.startsWith("Families") == true)
    }
}
