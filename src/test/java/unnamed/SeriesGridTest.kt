/*
 * Exercises the series grid's data path on the application container's shared database. row runs
 * one SeriesLoadCoroutine body for a variant and an input and returns its first emission, so each
 * grid row (categories, favourites, recents, count) can be checked under a ProfileFilter. The
 * first test then runs DeleteSeriesCoroutine in a transaction and follows the removal into the
 * series row, the index, the categories and the favourites. The second test seeds sync state,
 * episodes, watch history and the active playlist, then reads MainViewModel's uiState and
 * episodeFlow.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The series grid (MainViewModel, SeriesLoadCoroutine over the container's SeriesRepository), and a sync's removal step (DeleteSeriesCoroutine). */
@RunWith(RobolectricTestRunner::class)
class SeriesGridTest {
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    private val db = c.database.get() as BribevikDatabase
    private val repo = c.seriesRepository.get() as SeriesRepository
    /**
     * The raw writable handle on the same database the repository reads, used to seed rows
     * directly.
     */
    private val sql = db.openHelper.writableDatabase

    @Suppress("UNCHECKED_CAST")
    private fun row(variant: Int, value: Any?) = runBlocking {
        // The body is cast to the suspending form of a flow block that takes a collector and an
        // input. The variant, passed as a byte, picks the row, as the asserts below show.
        val body = SeriesLoadCoroutine(null, repo, 1L, variant.toByte()) as suspend (FlowCollector<Any?>, Any?) -> Unit
        // first() cancels the flow after its first emission, so only the initial row value is
        // read.
        flow<Any?> { body(this, value) }.first()
    }

    @Test
    fun gridRowsFollowTheProfileAndRemovedSeriesLeave() = runBlocking {
        // Three series categories on playlist 1; only c3 has the adult flag set.
        for ((id, adult) in listOf("c1" to 0, "c2" to 0, "c3" to 1)) {
            sql.execSQL("INSERT INTO categories VALUES (1, 'series', '$id', 'Cat $id', 0, $adult, 0)")
        }
        // One series in each category, so a category appears exactly when its series is visible.
        db.playCountDao().savePage(1L, listOf(SeriesItem(10L, "Drama", null, 8.0, 2020, "c1", 0), SeriesItem(11L, "Toons", null, null, null, "c2", 1),
            SeriesItem(12L, "Late", null, null, null, "c3", 2)), HashIndex(emptyMap()))
        // Two series favourites and one recent, all for playlist 1 and profile 0. The favourite
        // row expects them in the order 11, then 10.
        sql.execSQL("INSERT INTO vod_favorites VALUES (1, 0, 'series', 11, 0, 500), (1, 0, 'series', 10, 1, 700)")
        sql.execSQL("INSERT INTO vod_recents VALUES (1, 0, 'series', 10, NULL, 900)")
        sql.execSQL("INSERT INTO search_index VALUES ('SERIES', 1, '11', 'toons'), ('SERIES', 1, '10', 'drama')")
        // As the asserts show, the second argument marks a kids profile limited to the given
        // category set, and a last argument of 1 lets the adult category through.
        val everyone = ProfileFilter(0, false, emptySet(), 0)
        val kid = ProfileFilter(0, true, setOf("c2"), 0)

        // Categories with titles; the adult one stays out until the PIN unlocks the session.
        assertEquals(listOf("c1", "c2"), (row(0, everyone) as List<*>).map { (it as MovieSummary).id })
        // With 1 as the last argument, the adult category c3 joins the row.
        assertEquals(listOf("c1", "c2", "c3"), (row(0, ProfileFilter(0, false, emptySet(), 1)) as List<*>).map { (it as MovieSummary).id })
        // The kids filter keeps only its allowed category c2.
        assertEquals(listOf("c2"), (row(0, kid) as List<*>).map { (it as MovieSummary).id })
        // Favourites in their order, a kids profile's allowed ones only; recents and their count.
        assertEquals(listOf(11L, 10L), (row(2, everyone) as List<*>).map { (it as SeriesEntry).seriesId })
        assertEquals(listOf(11L), (row(2, kid) as List<*>).map { (it as SeriesEntry).seriesId })
        assertEquals(listOf(10L), (row(3, everyone) as List<*>).map { (it as SeriesEntry).seriesId })
        // The kids profile's only allowed category, c2, holds series 11, not the recent series 10,
        // so its recents row is empty.
        assertEquals(emptyList<Any>(), row(3, kid))
        // Variant 4 takes a Long input and yields the recents count, here the single recent
        // series.
        assertEquals(1, row(4, 0L))

        // The provider dropped series 11: it is marked deleted, leaves search, its category and the favourites.
        db.withTransaction(DeleteSeriesCoroutine(SeriesStore(db.playCountDao(), SearchSource(db)), 1L, listOf(11L), 5000L, null, 1) as suspend () -> Any?)
        assertEquals(5000L, VodSql.long(db, "SELECT deletedAt FROM vod_series WHERE seriesId = 11"))
        assertEquals(listOf("10"), VodSql.query(db, "SELECT refKey FROM search_index", emptyArray()) { it.getText(0) })
        // c2 held only series 11, so it leaves the category row once that series is deleted.
        assertEquals(listOf("c1"), (row(0, everyone) as List<*>).map { (it as MovieSummary).id })
        assertEquals(listOf(10L), (row(2, everyone) as List<*>).map { (it as SeriesEntry).seriesId })
    }

    @Test
    fun viewModelShowsTheActivePlaylistsGrid() = runBlocking {
        sql.execSQL("INSERT INTO sync_state VALUES (1, 'series', 1, NULL, 2, 0, 0, 0, 0, 0, 0)")
        // c2 holds no series, and the expected category list leaves it out.
        sql.execSQL("INSERT INTO categories VALUES (1, 'series', 'c1', 'Drama', 0, 0, 0), (1, 'series', 'c2', 'Empty', 1, 0, 0)")
        db.playCountDao().savePage(1L, listOf(SeriesItem(10L, "Drama", null, 8.0, 2020, "c1", 0), SeriesItem(11L, "Soap", null, null, null, "c1", 1)), HashIndex(emptyMap()))
        // Two episodes of series 10, and only the first is marked watched below, giving 1 of 2 in
        // the progress row.
        sql.execSQL("INSERT INTO series_episodes VALUES (1, 10, 101, 1, 1, 'One', NULL, NULL, NULL, 'mkv', 0, 0), (1, 10, 102, 1, 2, 'Two', NULL, NULL, NULL, 'mkv', 1, 0)")
        sql.execSQL("INSERT INTO watched_items VALUES (1, 'episode', 101, 0, 800)")
        sql.execSQL("INSERT INTO vod_favorites VALUES (1, 0, 'series', 11, 0, 500)")
        sql.execSQL("INSERT INTO vod_recents VALUES (1, 0, 'series', 10, 101, 900)")
        (c.settings.get() as SettingsRepository).setActivePlaylistAndProfile(1, 0)

        val vm = MainViewModel(c.playlistCache.get() as PlaylistCache, repo)
        // The state is shared in the view model's (main) scope while subscribed: collect it off the main thread and run the main looper.
        var latest: SeriesUiState? = null
        val watcher = CoroutineScope(Dispatchers.IO).launch { vm.uiState.collect { latest = it } }
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops once the state is loaded with series counted, since earlier emissions can
            // carry defaults. It gives up after about four seconds, and latest!! or the asserts
            // then fail.
            if (latest?.loaded == true && latest!!.totalSeries > 0) break
            Thread.sleep(20)
        }
        // Ends the subscription before episodeFlow is read on its own.
        watcher.cancel()
        val state = latest!!
        assertEquals(listOf("c1" to 2), state.categories.map { (it as MovieSummary).let { s -> s.id to s.count } })
        // Two series in c1, one favourite (11), one recent (10), and a sync phase of DONE.
        assertEquals(listOf(1L, 2, 1, 1, SyncPhase.DONE), listOf(state.playlistId, state.totalSeries, state.favoriteCount, state.recentCount, state.syncPhase))
        // The recent series with its episode progress: one of its two episodes watched.
        val recent = (vm.episodeFlow as Flow<Any?>).first() as List<*>
        assertEquals(listOf(Triple(10L, 1, 2)), recent.map { (it as SeriesProgress).let { p -> Triple(p.entry.seriesId, p.watched, p.total) } })
    }
}
