/*
 * Maps the names a series syncer expects onto this app's types, and implements its vod_series
 * storage as extensions on FlowQuery. Every statement goes through run, which hands a statement
 * block to RoomBridge.perform on the query's database. Together the functions form a soft-delete
 * cycle: savePage clears deletedAt on each row it writes, markMissing stamps deletedAt only where
 * it is unset, idsMissingSince finds rows stamped before a cutoff, and deleteSeries removes those
 * rows along with their episodes.
 */
package unnamed

import tv.bribevik.core.database.BribevikDatabase

/*
 * SeriesSyncer's names. Its playlist is the cached connection (PlaylistEntry = PlaylistRecord):
 * the server that answered last (preferredIndex), its user agent (scheme). Its series DAO is the
 * vod_series DAO the container passes (FlowQuery).
 */
typealias PlaylistEntry = PlaylistRecord

val PlaylistRecord.playlistId: Long get() = id
val PlaylistRecord.preferredIndex: Int get() = activeHostIndex
val PlaylistRecord.scheme: String? get() = userAgent
fun PlaylistRecord.credentials(): List<String?> = sensitiveValues()

/** The clock parameter of the syncers (ServiceFactory passes CoroutineErrors(9)). */
typealias CoroutineContexts = CoroutineErrors

/** The text stored for a failed sync, when the failure has a user-facing description. */
fun userFacingError(e: Throwable): String? = describeSyncError(e)

/** The sync's failure trace (the app log). */
object perfTrace {
    // Sync failures go to the app log at warning level.
    fun failure(reason: String) = AppLog.warn(reason)
}

/**
 * The category's count is always 0 here, whatever the item holds.
 */
fun SeriesCategoriesItem.toEntity(playlistId: Long, type: String) =
    Category(id, name, parentId, 0).toCategoryEntity(playlistId, type)

typealias SeriesDao = FlowQuery

/**
 * Reads pass readOnly true; the third argument is its negation, so writes pass true and reads
 * false. The result is cast unchecked to R.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun <R> FlowQuery.run(readOnly: Boolean, block: Function1<*, *>): R =
    RoomBridge.perform(db as androidx.room.RoomDatabase, readOnly, !readOnly, block) as R

/** seriesId and content hash of each series still listed. */
suspend fun FlowQuery.loadHashes(playlistId: Long): List<StreamHash> =
    run(true, DaoStatements.streamHashes("SELECT seriesId, hash FROM vod_series WHERE playlistId = ? AND deletedAt IS NULL", playlistId))

/**
 * One page of get_series: each series is marked seen in [index]; new or changed ones are written
 * (their details, fetched later, are kept) and listed again if they were marked missing.
 */
suspend fun FlowQuery.savePage(playlistId: Long, page: List<SeriesItem>, index: HashIndex<Long>) {
    // Only items whose content hash differs from the index go further.
    val changed = index.changed(page, { it.seriesId }, { ContentHash.of(it) })
    // A page with nothing changed writes nothing to the database.
    if (changed.isEmpty()) return
    // The insert adds new series; a row the table rejects as a conflict is skipped and handled by
    // the update that follows.
    val inserts = changed.map {
        arrayOf<Any?>(playlistId, it.seriesId, it.name, it.coverUrl, it.rating, it.year?.toLong(), it.categoryId, it.sortOrder.toLong(), ContentHash.of(it))
    }
    // The parameters follow the UPDATE's order, with the SET columns first and then playlistId and
    // seriesId for the WHERE clause.
    val updates = changed.map {
        arrayOf<Any?>(it.name, it.coverUrl, it.rating, it.year?.toLong(), it.categoryId, it.sortOrder.toLong(), ContentHash.of(it), playlistId, it.seriesId)
    }
    // The insert runs before the update, so a new row is written and then overwritten with the
    // same values. Columns that neither statement names, such as fetched details, keep their
    // stored values.
    run<Any?>(false, DaoStatements.execEach(
        "INSERT OR IGNORE INTO vod_series (playlistId, seriesId, title, posterUrl, rating, year, categoryId, sortOrder, hash) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
        inserts))
    // Setting deletedAt to NULL brings back a series that was marked missing and is listed again.
    run<Any?>(false, DaoStatements.execEach(
        "UPDATE vod_series SET title = ?, posterUrl = ?, rating = ?, year = ?, categoryId = ?, sortOrder = ?, hash = ?, deletedAt = NULL WHERE playlistId = ? AND seriesId = ?",
        updates))
}

/** Marks series missing; a series keeps the time it first went missing. */
suspend fun FlowQuery.markMissing(playlistId: Long, seriesIds: List<Long>, at: Long) {
    // Builds one placeholder per id; the "deletedAt IS NULL" condition keeps the timestamp from
    // the first time a series went missing.
    val sql = DaoStatements.inList("UPDATE vod_series SET deletedAt = ? WHERE playlistId = ? AND seriesId IN (", seriesIds.size, ") AND deletedAt IS NULL")
    run<Any?>(false, DaoStatements.exec(sql, *DaoStatements.values(seriesIds, at, playlistId)))
}

/** Series marked missing before the cutoff. */
suspend fun FlowQuery.idsMissingSince(playlistId: Long, cutoff: Long): List<Long> =
    run(true, DaoStatements.longs("SELECT seriesId FROM vod_series WHERE playlistId = ? AND deletedAt IS NOT NULL AND deletedAt < ?", playlistId, cutoff))

/** Deletes series and their episodes. */
suspend fun FlowQuery.deleteSeries(playlistId: Long, seriesIds: List<Long>) {
    // The same values serve both deletes, since both statements have the same placeholders.
    val values = DaoStatements.values(seriesIds, playlistId)
    // Episodes are deleted before their series, in a separate run call from the series delete.
    run<Any?>(false, DaoStatements.exec(DaoStatements.inList("DELETE FROM series_episodes WHERE playlistId = ? AND seriesId IN (", seriesIds.size, ")"), *values))
    run<Any?>(false, DaoStatements.exec(DaoStatements.inList("DELETE FROM vod_series WHERE playlistId = ? AND seriesId IN (", seriesIds.size, ")"), *values))
}
