/*
 * Supplies the reads and writes that fill search_index. TitlePageQuery reads one fixed-size page
 * of live, series or movie titles. ProgrammeTitleQuery reads all unfinished programmes of a
 * playlist as ready-made SearchDocuments, and indexProgramTitles replaces the playlist's PROGRAMME
 * documents with them. Both queries are functions of a connection: each builds a
 * DaoStatements.rows reader and applies it to the connection it is given.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** One live channel's title for the search index (SearchIndexBackfiller's live pass). */
data class LiveTitleRow(val id: Long, val title: String)

/**
 * itemId and title give movie rows and series rows one shape for code that handles both.
 */
data class MovieTitleRow(val streamId: Long, val name: String) {
    fun itemId(): Long = streamId
    fun title(): String = name
}

data class SeriesTitleRow(val seriesId: Long, val name: String) {
    fun itemId(): Long = seriesId
    fun title(): String = name
}

/**
 * One page (of [PAGE_SIZE]) of the titles SearchIndexBackfiller indexes, in id order from
 * [offset]: kind 0 live channels, 1 series, 2 movies; removed rows are left out.
 */
class TitlePageQuery(private val playlistId: Long, private val offset: Int, private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 reads live channels, 1 reads series, and any other value reads movies. Paging is by
     * offset: offset 2000 with PAGE_SIZE 1000 reads the third page. Ordering by id keeps pages
     * apart as long as rows are not added or removed between reads.
     */
    override fun invoke(connection: Any?): Any? = when (kind) {
        0 -> DaoStatements.rows(
            "SELECT streamId, name FROM live_channels WHERE playlistId = ? AND deletedAt IS NULL ORDER BY streamId LIMIT $PAGE_SIZE OFFSET ?",
            { s -> LiveTitleRow(s.getLong(0), s.getText(1)) }, playlistId, offset,
        )
        1 -> DaoStatements.rows(
            "SELECT seriesId, title FROM vod_series WHERE playlistId = ? AND deletedAt IS NULL ORDER BY seriesId LIMIT $PAGE_SIZE OFFSET ?",
            { s -> SeriesTitleRow(s.getLong(0), s.getText(1)) }, playlistId, offset,
        )
        else -> DaoStatements.rows(
            "SELECT streamId, title FROM vod_movies WHERE playlistId = ? AND deletedAt IS NULL ORDER BY streamId LIMIT $PAGE_SIZE OFFSET ?",
            { s -> MovieTitleRow(s.getLong(0), s.getText(1)) }, playlistId, offset,
        )
    }.invoke(connection)

    companion object {
        // Inlined into every SQL string as the LIMIT, so changing it changes the page size of all
        // three kinds.
        const val PAGE_SIZE = 1000
    }
}

/**
 * The programmes of a playlist that have not ended by [nowEpochSec], as search documents keyed
 * epgChannelId|startEpochSec (the key the search screens match on).
 */
class ProgrammeTitleQuery(@Suppress("UNUSED_PARAMETER") kind: Int, private val playlistId: Long, private val nowEpochSec: Long) : (Any?) -> Any? {
    /**
     * Unlike TitlePageQuery this reads every matching row at once. The refKey joins epgChannelId
     * and startEpochSec with "|": channel "c1" starting at 3600 gives "c1|3600".
     */
    override fun invoke(connection: Any?): Any? = DaoStatements.rows(
        "SELECT epgChannelId, startEpochSec, title FROM epg_programmes WHERE playlistId = ? AND endEpochSec > ?",
        { s -> SearchDocument(playlistId, s.getText(2), "PROGRAMME", s.getText(0) + "|" + s.getLong(1)) }, playlistId, nowEpochSec,
    ).invoke(connection)
}

/** One transaction around [block] (SearchIndexBackfiller's pages). */
suspend fun <R> runTransaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)

/** The playlist's programme documents replaced by [rows] (ProgrammeTitleQuery's). */
suspend fun SearchSource.indexProgramTitles(playlistId: Long, rows: List<*>) {
    // The delete always runs, so an empty rows list clears the playlist's programme documents and
    // inserts nothing. The delete and the insert are two separate perform calls.
    RoomBridge.perform(database, false, true, DatabaseTransaction(playlistId, "PROGRAMME"))
    // Anything in rows that is not a SearchDocument is dropped before the insert.
    if (rows.isNotEmpty()) RoomBridge.perform(database, false, true, { c: Any? -> helper.insert(c as DbConnection, rows.filterIsInstance<SearchDocument>()); Unit })
}
