/*
 * Stand-in for androidx.room:room-paging 2.7.0's LimitOffsetPagingSource: no registry here serves
 * room-paging (only room-runtime 2.7.0 and paging-common). Same constructor and paging rule as the
 * library (an offset-keyed PagingSource over "SELECT * FROM (query) LIMIT ? OFFSET ?", invalidated
 * when one of its tables changes); the generated subclasses turn a page's rows into items in
 * convertRows. Only what the app's paged DAO queries use.
 */
package androidx.room.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    val sourceQuery: RoomRawQuery,
    val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    /** The items of one page, read from the page query's rows. */
    protected abstract fun convertRows(statement: SQLiteStatement): List<Value>

    override val jumpingSupported: Boolean get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addObserver(observer)
        val key = params.key ?: 0
        // A refresh key at or past the row count is used as the offset as it stands here, where
        // Room's source moves such a key back to the last full page.
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            else -> key
        }
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        return performSuspending(db, true, false) { connection ->
            val count = connection.prepare("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )").use { st ->
                sourceQuery.getBindingFunction().invoke(st)
                if (st.step()) st.getLong(0).toInt() else 0
            }
            val items = connection.prepare("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset").use { st ->
                sourceQuery.getBindingFunction().invoke(st)
                convertRows(st)
            }
            val next = offset + items.size
            LoadResult.Page(
                items,
                if (offset <= 0 || items.isEmpty()) null else offset,
                if (items.isEmpty() || next >= count) null else next,
                offset,
                maxOf(0, count - next),
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
