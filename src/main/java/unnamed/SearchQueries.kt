/*
 * Supplies the search's SQL side: a filter and repository holder, two factories that wrap
 * PlaylistQuery through RoomBridge, and three query objects that bind positional parameters in a
 * fixed order and map each row to an entity. The SQL strings come from the caller, so each binding
 * order must match the placeholders of the string it is paired with. Row readers find columns by
 * name, so they do not depend on SELECT column order.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The search screen's filter: the profile whose hidden/locked rows apply, unlocked = 1 when the
 * profile may see locked and adult categories, and the categories the search is restricted to.
 */
class SearchFilter(
    @JvmField val profileId: Long,
    @JvmField val unlocked: Int,
    @JvmField val categoryIds: List<String>,
) {
    /**
     * Derived on each read; true exactly when categoryIds holds at least one id.
     */
    val hasCategoryFilter: Boolean get() = categoryIds.isNotEmpty()
}

/** The search DAO (search_index, BribevikDatabase.channelDao()) as SearchResultsLoader reaches it. */
class SearchRepository(@JvmField val dao: SearchSource)

/** PlaylistQuery's index searches (kind 3 live, 4 programmes) in the order the loader passes them. */
@Suppress("UNCHECKED_CAST")
fun IndexSearchQuery(playlistId: Long, query: String, profileId: Long, unlocked: Int, kind: Byte): (SQLiteConnection) -> List<*> =
    RoomBridge.wrapBlock(PlaylistQuery(playlistId, query, unlocked, profileId, kind)) as (SQLiteConnection) -> List<*>

/** PlaylistQuery's index searches (kind 2 series, 5 movies). */
@Suppress("UNCHECKED_CAST")
fun VodIndexSearchQuery(playlistId: Long, query: String, unlocked: Int, profileId: Long, kind: Byte): (SQLiteConnection) -> List<*> =
    RoomBridge.wrapBlock(PlaylistQuery(playlistId, query, unlocked, profileId, kind)) as (SQLiteConnection) -> List<*>

/** Live channels of the given categories matching the index (SQL built by searchLiveChannels). */
class LiveChannelSearchQuery(
    private val sql: String, private val playlistId: Long, private val categoryIds: List<String>, private val size: Int,
    private val query: String, private val profileId: Long, private val unlocked: Int,
) : (SQLiteConnection) -> List<ChannelEntity> {
    /**
     * Placeholders run as follows: playlist at 1, categories from 2, then query, playlist,
     * profile, profile, unlocked, profile, unlocked. size must equal categoryIds.size, or the
     * later binds land on the wrong slots. With two categories, these take 2 and 3, query takes 4,
     * and unlocked takes 8 and 10.
     */
    override fun invoke(connection: SQLiteConnection): List<ChannelEntity> = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        categoryIds.forEachIndexed { i, id -> s.bindText(2 + i, id) }
        val next = 2 + size
        s.bindText(next, query)
        s.bindLong(next + 1, playlistId)
        s.bindLong(next + 2, profileId)
        s.bindLong(next + 3, profileId)
        s.bindLong(next + 4, unlocked.toLong())
        s.bindLong(next + 5, profileId)
        s.bindLong(next + 6, unlocked.toLong())
        s.rows { channelRow() }
    }
}

/** Movies (kind 1) or series (kind 3) of the given categories matching the index. */
class VodSearchQuery(
    private val sql: String, private val playlistId: Long, private val categoryIds: List<String>, private val size: Int,
    private val query: String, private val unlocked: Int, private val profileId: Long, private val kind: Byte,
) : (SQLiteConnection) -> List<Any> {
    /**
     * Same layout, with five binds after the categories: query, playlist, unlocked, profile,
     * unlocked. With no categories, query lands at 2 and the last unlocked at 6.
     */
    override fun invoke(connection: SQLiteConnection): List<Any> = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        categoryIds.forEachIndexed { i, id -> s.bindText(2 + i, id) }
        val next = 2 + size
        s.bindText(next, query)
        s.bindLong(next + 1, playlistId)
        s.bindLong(next + 2, unlocked.toLong())
        s.bindLong(next + 3, profileId)
        s.bindLong(next + 4, unlocked.toLong())
        // Kind 1 reads movie rows; any other kind reads series rows.
        if (kind == 1.toByte()) s.rows { movieRow() } else s.rows { seriesRow() }
    }
}

/** Programmes matching the index whose channel is visible and in one of the categories. */
class ProgrammeSearchQuery(
    private val sql: String, private val playlistId: Long, private val query: String, private val categoryIds: List<String>,
    private val size: Int, private val profileId: Long, private val unlocked: Int,
) : (SQLiteConnection) -> List<ResultRecord> {
    /**
     * Here the query comes before the categories: playlist at 1, query at 2, playlist at 3 and 4,
     * categories from 5, then profile, profile, unlocked, profile, unlocked. With one category, it
     * sits at 5 and the last unlocked at 10.
     */
    override fun invoke(connection: SQLiteConnection): List<ResultRecord> = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        s.bindText(2, query)
        s.bindLong(3, playlistId)
        s.bindLong(4, playlistId)
        categoryIds.forEachIndexed { i, id -> s.bindText(5 + i, id) }
        val next = 5 + size
        s.bindLong(next, profileId)
        s.bindLong(next + 1, profileId)
        s.bindLong(next + 2, unlocked.toLong())
        s.bindLong(next + 3, profileId)
        s.bindLong(next + 4, unlocked.toLong())
        s.rows { programmeRow() }
    }
}

/**
 * Steps until the statement reports no more rows, reading each with read; a query with no matches
 * gives an empty list.
 */
private inline fun <T> SQLiteStatement.rows(read: SQLiteStatement.() -> T): List<T> {
    val out = ArrayList<T>()
    while (step()) out.add(read())
    return out
}

/**
 * Looks up the column by name on every call, so readers work with any SELECT order. int truncates
 * the 64-bit value with toInt.
 */
private fun SQLiteStatement.col(name: String) = getColumnNames().indexOf(name)
private fun SQLiteStatement.long(name: String) = getLong(col(name))
private fun SQLiteStatement.int(name: String) = getLong(col(name)).toInt()
private fun SQLiteStatement.text(name: String) = getText(col(name))
/**
 * Nullable readers check isNull first, so SQL NULL becomes Kotlin null rather than a value read
 * from the slot.
 */
private fun SQLiteStatement.longOrNull(name: String) = col(name).let { if (isNull(it)) null else getLong(it) }
private fun SQLiteStatement.intOrNull(name: String) = col(name).let { if (isNull(it)) null else getLong(it).toInt() }
private fun SQLiteStatement.textOrNull(name: String) = col(name).let { if (isNull(it)) null else getText(it) }
private fun SQLiteStatement.doubleOrNull(name: String) = col(name).let { if (isNull(it)) null else getDouble(it) }

/**
 * hasCatchUp is stored as an integer, and any non-zero value reads as true.
 */
private fun SQLiteStatement.channelRow() = ChannelEntity(
    long("playlistId"), long("streamId"), intOrNull("number"), text("name"), textOrNull("logoUrl"), textOrNull("epgChannelId"),
    textOrNull("categoryId"), int("hasCatchUp") != 0, int("catchUpDays"), longOrNull("addedAt"), int("sortOrder"), long("hash"),
    textOrNull("streamUrl"), longOrNull("deletedAt"),
)

internal fun SQLiteStatement.movieRow() = VodMovieEntity(
    long("playlistId"), long("streamId"), text("title"), textOrNull("posterUrl"), text("containerExtension"), doubleOrNull("rating"),
    intOrNull("year"), longOrNull("addedAt"), textOrNull("categoryId"), int("sortOrder"), long("hash"), textOrNull("streamUrl"),
    textOrNull("plot"), textOrNull("cast"), textOrNull("genre"), textOrNull("trailerYoutube"), textOrNull("backdropUrl"),
    longOrNull("detailsFetchedAt"), longOrNull("deletedAt"),
)

internal fun SQLiteStatement.seriesRow() = SeriesEntity(
    long("playlistId"), long("seriesId"), text("title"), textOrNull("posterUrl"), textOrNull("plot"), textOrNull("cast"),
    textOrNull("genre"), textOrNull("trailerYoutube"), textOrNull("backdropUrl"), doubleOrNull("rating"), intOrNull("year"),
    textOrNull("categoryId"), int("sortOrder"), long("hash"), longOrNull("detailsFetchedAt"), longOrNull("deletedAt"),
)

/**
 * Programme times stay in epoch seconds here; selection() and the dialog convert them to ms
 * themselves.
 */
private fun SQLiteStatement.programmeRow() = ResultRecord(
    long("playlistId"), long("startEpochSec"), long("endEpochSec"), long("hash"), text("epgChannelId"), text("title"),
    textOrNull("description"), textOrNull("category"),
)
