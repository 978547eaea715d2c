/*
 * Reads rows of the movies grid from the application's container database. VodQueryCoroutine's
 * body is cast to a function of a flow collector and an argument, run inside flow, and its first
 * emission is taken. The variant byte picks the row: as used here, 0 lists categories with counts,
 * 1 favourites, 2 mixed favourites, 4 recents, and 3 with 0L yields a single number. A second test
 * checks that MoviePageSource is invalidated when movies are stored after an empty first load.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import androidx.paging.PagingSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The movies grid's rows (VodQueryCoroutine through ResultFilterFlow over the container's VodRepository). */
@RunWith(RobolectricTestRunner::class)
class MoviesGridTest {
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    private val db = c.database.get() as BribevikDatabase
    private val repo = c.vodRepository.get() as VodRepository
    private val sql = db.openHelper.writableDatabase

    @Suppress("UNCHECKED_CAST")
    private fun row(variant: Int, value: Any?) = runBlocking {
        // Runs the query body once for the given variant and argument, and the caller casts the
        // first value emitted to a List.
        val body = VodQueryCoroutine(repo, 1L, variant.toByte()) as suspend (FlowCollector<Any?>, Any?) -> Unit
        flow<Any?> { body(this, value) }.first() as List<*>
    }

    @Test
    fun categoriesFavouritesAndRecentsFollowTheProfile() = runBlocking {
        // The insert has no column list, so the values must follow the table's column order.
        // Category e gets no movies.
        sql.execSQL("INSERT INTO categories VALUES (1, 'vod', 'a', 'Action', 0, 0, 0), (1, 'vod', 'k', 'Kids', 1, 0, 0), (1, 'vod', 'e', 'Empty', 2, 0, 0)")
        // Heat, stream 42, is in category a; Cars, stream 43, is in category k.
        db.vodMovieDao().upsertMovies(1L, listOf(VodMovieEntity(1L, 42, "Heat", null, "mkv", 8.3, 1995, 1000L, "a", 0, 99),
            VodMovieEntity(1L, 43, "Cars", null, "mp4", null, 2006, 2000L, "k", 1, 98)))
        sql.execSQL("INSERT INTO vod_favorites VALUES (1, 0, 'movie', 43, 0, 500), (1, 0, 'movie', 42, 1, 600)")
        sql.execSQL("INSERT INTO vod_recents VALUES (1, 0, 'movie', 42, NULL, 900)")
        // A watched row for stream 42 under profile 0 is what makes Heat's watched mark true.
        sql.execSQL("INSERT INTO watched_items (playlistId, streamId, profileId, watchedAt, kind) VALUES (1, 42, 0, 900, 'movie')")
        // Profile 0 locks category k.
        sql.execSQL("INSERT INTO locked_categories (profileId, playlistId, type, categoryId) VALUES (0, 1, 'vod', 'k')")
        val everyone = ProfileFilter(0, false, emptySet(), 0)
        // Both filters are for profile 0. The second adds the flag and the allowed set {k}, which
        // the assertions treat as a kids profile.
        val kid = ProfileFilter(0, true, setOf("k"), 1)

        // Categories with movies, less the one the profile locked; a kids profile sees its allowed ones.
        assertEquals(listOf("a" to 1), row(0, everyone).map { (it as MovieSummary).let { s -> s.id to s.count } })
        assertEquals(emptyList<Any>(), row(0, kid))
        // Favourites carry the watched mark; the locked category's title stays out until the PIN unlocks it.
        assertEquals(listOf(42L to true), row(1, everyone).map { (it as MovieItem).let { m -> m.movie.streamId to m.watched } })
        assertEquals(listOf(43L to false), row(1, kid).map { (it as MovieItem).let { m -> m.movie.streamId to m.watched } })
        // Recents give 42 both for everyone and for a filter whose allowed set is {a}.
        assertEquals(listOf(42L), row(4, everyone).map { (it as MovieItem).movie.streamId })
        assertEquals(listOf(42L), row(4, ProfileFilter(0, true, setOf("a"), 0)).map { (it as MovieItem).movie.streamId })
        // Favourite movies and series in one list, latest added first.
        assertEquals(listOf(42L), row(2, everyone).map { (it as VodFavorite).movie?.streamId })
        assertEquals(1, runBlocking {
            val body = VodQueryCoroutine(repo, 1L, 3) as suspend (FlowCollector<Any?>, Any?) -> Unit
            flow<Any?> { body(this, 0L) }.first()
        })
    }

    /** The grid's pages are read again when a sync stores the movies after the first page was read empty. */
    @Test
    fun moviePagesAreReadAgainWhenMoviesAreStored() = runBlocking {
        // A page source over playlist 1 and category a, whose first refresh of 50 finds no movies.
        val pages = MoviePageSource(db, 1L, listOf("a"))
        assertEquals(0, (pages.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data.size)
        db.vodMovieDao().upsertMovies(1L, listOf(VodMovieEntity(1L, 42, "Heat", null, "mkv", 8.3, 1995, 1000L, "a", 0, 99)))
        // Invalidation arrives after the write and not within it, so the test polls up to 100
        // times at 20 ms intervals, about 2 s.
        for (i in 0 until 100) { if (pages.invalid) break; Thread.sleep(20) }
        assertTrue(pages.invalid)
    }
}
