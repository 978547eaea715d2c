package unnamed

import android.content.Context
import androidx.room.withTransaction
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.bribevik.app.BribevikApplication
import tv.bribevik.core.database.BribevikDatabase

/** The series grid's rows (SeriesLoadCoroutine over the container's SeriesRepository), and a sync's removal step (DeleteSeriesCoroutine). */
@RunWith(RobolectricTestRunner::class)
class SeriesGridTest {
    private val c = (ApplicationProvider.getApplicationContext<Context>() as BribevikApplication).container
    private val db = c.database.get() as BribevikDatabase
    private val repo = c.seriesRepository.get() as SeriesRepository
    private val sql = db.openHelper.writableDatabase

    @Suppress("UNCHECKED_CAST")
    private fun row(variant: Int, value: Any?) = runBlocking {
        val body = SeriesLoadCoroutine(null, repo, 1L, variant.toByte()) as suspend (FlowCollector<Any?>, Any?) -> Unit
        flow<Any?> { body(this, value) }.first()
    }

    @Test
    fun gridRowsFollowTheProfileAndRemovedSeriesLeave() = runBlocking {
        for ((id, adult) in listOf("c1" to 0, "c2" to 0, "c3" to 1)) {
            sql.execSQL("INSERT INTO categories VALUES (1, 'series', '$id', 'Cat $id', 0, $adult, 0)")
        }
        db.playCountDao().savePage(1L, listOf(SeriesItem(10L, "Drama", null, 8.0, 2020, "c1", 0), SeriesItem(11L, "Toons", null, null, null, "c2", 1),
            SeriesItem(12L, "Late", null, null, null, "c3", 2)), HashIndex(emptyMap()))
        sql.execSQL("INSERT INTO vod_favorites VALUES (1, 0, 'series', 11, 0, 500), (1, 0, 'series', 10, 1, 700)")
        sql.execSQL("INSERT INTO vod_recents VALUES (1, 0, 'series', 10, NULL, 900)")
        sql.execSQL("INSERT INTO search_index VALUES ('SERIES', 1, '11', 'toons'), ('SERIES', 1, '10', 'drama')")
        val everyone = ProfileFilter(0, false, emptySet(), 0)
        val kid = ProfileFilter(0, true, setOf("c2"), 0)

        // Categories with titles; the adult one stays out until the PIN unlocks the session.
        assertEquals(listOf("c1", "c2"), (row(0, everyone) as List<*>).map { (it as CategorySummary).id })
        assertEquals(listOf("c1", "c2", "c3"), (row(0, ProfileFilter(0, false, emptySet(), 1)) as List<*>).map { (it as CategorySummary).id })
        assertEquals(listOf("c2"), (row(0, kid) as List<*>).map { (it as CategorySummary).id })
        // Favourites in their order, a kids profile's allowed ones only; recents and their count.
        assertEquals(listOf(11L, 10L), (row(2, everyone) as List<*>).map { (it as SeriesEntry).seriesId })
        assertEquals(listOf(11L), (row(2, kid) as List<*>).map { (it as SeriesEntry).seriesId })
        assertEquals(listOf(10L), (row(3, everyone) as List<*>).map { (it as SeriesEntry).seriesId })
        assertEquals(emptyList<Any>(), row(3, kid))
        assertEquals(1, row(4, 0L))

        // The provider dropped series 11: it is marked deleted, leaves search, its category and the favourites.
        db.withTransaction(DeleteSeriesCoroutine(SeriesStore(db.playCountDao(), SearchSource(db)), 1L, listOf(11L), 5000L, null, 1) as suspend () -> Any?)
        assertEquals(5000L, VodSql.long(db, "SELECT deletedAt FROM vod_series WHERE seriesId = 11"))
        assertEquals(listOf("10"), VodSql.query(db, "SELECT refKey FROM search_index", emptyArray()) { it.getText(0) })
        assertEquals(listOf("c1"), (row(0, everyone) as List<*>).map { (it as CategorySummary).id })
        assertEquals(listOf(10L), (row(2, everyone) as List<*>).map { (it as SeriesEntry).seriesId })
    }
}
