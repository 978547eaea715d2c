/*
 * Builds Room raw queries whose arguments are filled by positional binder objects, and paging
 * sources that read them page by page. SimpleSql pairs SQL text with a binder, and QueryArgs and
 * CategoryQueryBinder fill the statement's ? slots in order. RoomQuery and SeriesQuery hand the
 * query, database and observed tables to LimitOffsetPagingSource, which adds LIMIT/OFFSET paging
 * and invalidates when those tables change; they only turn each page's rows into entities.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.sqlite.SQLiteStatement

/*
 * The paged DAO queries (room-paging): the VOD and series grids page one category through
 * LimitOffsetPagingSource (QueryFactory, VodMoviesQueryProducer build them).
 */

/** RoomRawQuery(sql, bindings); [binder] (QueryArgs, CategoryQueryBinder, PlaylistQuery) gets the statement as the decompiled statement types. */
class SimpleSql(sql: String, binder: (Any?) -> Any?) {
    /**
     * The binder receives a StatementWrapper, and the binders below cast whatever they receive to
     * SQLiteStatement.
     */
    @JvmField val query = RoomRawQuery(sql) { binder(StatementWrapper(it)) }
}

/**
 * Binds a category page's query: playlistId, categoryId, the "? = 1" unlock switch on both sides of
 * the profile id, then the sort key once per ORDER BY case (3 for series, kind 0; 4 for movies).
 */
class QueryArgs(
    private val playlistId: Long,
    private val categoryId: String,
    private val flag: Int,
    private val profileId: Long,
    private val sortBy: String,
    private val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(statement: Any?): Any? {
        val st = statement as SQLiteStatement
        // Indices start at 1 and must follow the order of the ? marks in the SQL text exactly.
        st.bindLong(1, playlistId)
        st.bindText(2, categoryId)
        // flag is bound twice, at 3 and 5, on both sides of the profile id.
        st.bindLong(3, flag.toLong())
        st.bindLong(4, profileId)
        st.bindLong(5, flag.toLong())
        // Kind 0 fills slots 6 to 8 and any other kind fills 6 to 9. A ? the SQL has beyond these
        // stays unbound, which SQLite reads as NULL.
        for (i in 6 until (if (kind == 0.toByte()) 9 else 10)) st.bindText(i, sortBy)
        return Unit
    }
}

/**
 * Binds VodMoviesQueryProducer's category-list query in text order: playlistId, the [count]
 * category ids, the unlock switch, profile id, switch, then the sort key four times.
 */
class CategoryQueryBinder(
    private val playlistId: Long,
    private val categoryIds: List<*>,
    private val count: Int,
    private val flag: Int,
    private val profileId: Long,
    private val sortBy: String,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(statement: Any?): Any? {
        val st = statement as SQLiteStatement
        st.bindLong(1, playlistId)
        // Category ids take slots 2 to count+1 and shift everything after them. With count 3, flag
        // goes to 5, profile id to 6, flag again to 7, and sortBy to 8 through 11. count above
        // categoryIds.size throws.
        for (i in 0 until count) st.bindText(2 + i, categoryIds[i].toString())
        st.bindLong(count + 2, flag.toLong())
        st.bindLong(count + 3, profileId)
        st.bindLong(count + 4, flag.toLong())
        for (i in count + 5..count + 8) st.bindText(i, sortBy)
        return Unit
    }
}

/** A page of vod_movies rows (Room's generated PagingSource of VodMovieDao). */
class RoomQuery(
    query: SimpleSql,
    @Suppress("UNUSED_PARAMETER") dao: VodMovieDao,
    db: RoomDatabase,
    tables: Array<String>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : LimitOffsetPagingSource<VodMovieEntity>(query.query, db, *tables) {
    /**
     * step() advances one row and returns false after the last, so the list holds every row of the
     * page in cursor order, with movieRow reading the current row.
     */
    override fun convertRows(statement: SQLiteStatement): List<VodMovieEntity> =
        ArrayList<VodMovieEntity>().apply { while (statement.step()) add(statement.movieRow()) }
}

/** A page of vod_series rows (Room's generated PagingSource of the series DAO, FlowQuery). */
class SeriesQuery(
    query: SimpleSql,
    @Suppress("UNUSED_PARAMETER") dao: FlowQuery,
    db: RoomDatabase,
    tables: Array<String>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : LimitOffsetPagingSource<SeriesEntity>(query.query, db, *tables) {
    /**
     * Same row loop as RoomQuery, with seriesRow reading each row.
     */
    override fun convertRows(statement: SQLiteStatement): List<SeriesEntity> =
        ArrayList<SeriesEntity>().apply { while (statement.step()) add(statement.seriesRow()) }
}
