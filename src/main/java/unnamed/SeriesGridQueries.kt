/*
 * Supplies the Room-backed flows and one-shot queries behind the grid rows. SeriesCategoriesFlow
 * filters category rows against a set of adult and locked categories that it reads on each
 * emission. FilteredSeriesFlow maps favourite and recent rows to SeriesEntry cards.
 * SeriesProgressStore re-emits the active profile whenever watched_items or series_episodes
 * change, so that EpisodeProgressMerge can recount each card's watched and stored episodes. The
 * small aliases and helpers adapt library calls to the names the loaders call.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/*
 * The series grid's flows (SeriesLoadCoroutine): the playlist's series categories with counts,
 * the profile's favourite and recently watched series, their episode progress and the recent
 * count. Every query watches its tables (Room's createFlow), so a write re-emits.
 */

/** kotlinx's FlowCollector and a query's flow under their R8 names. */
typealias o92 = FlowCollector<Any?>
typealias gb2 = Flow<Any?>

/** flowOf(value) ([kind] is the R8 lambda's kind). */
fun hn(value: Any?, @Suppress("UNUSED_PARAMETER") kind: Int): Flow<Any?> = flowOf(value)

/** kotlin's collectionSizeOrDefault and Room's appendPlaceholders under their R8 names. */
object fu0 {
    // Returns the collection's size as a capacity hint, falling back to default for a plain
    // Iterable whose size is not known without iterating.
    @JvmStatic fun Q0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
object dz3 {
    /**
     * Appends count placeholders; the arguments are swapped to match appendPlaceholders(builder,
     * count).
     */
    @JvmStatic fun a(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}

/** The database a repository's queries observe, under the DAO names the frames read (`.db`). */
class DbHandle(@JvmField val db: RoomDatabase)

val FavoritesDao.db: RoomDatabase get() = database
/**
 * Both handles wrap the favourites DAO's database, so category and recent queries run on the same
 * RoomDatabase.
 */
val SeriesRepository.categoryDao: DbHandle get() = DbHandle(favoritesDao.database)
val SeriesRepository.recentsDao: DbHandle get() = DbHandle(favoritesDao.database)
/**
 * Builds a new store on every access; the store keeps nothing but the repository.
 */
val SeriesRepository.progressStore: SeriesProgressStore get() = SeriesProgressStore(this)

/** A categories row with its count (QueryDispatcher kinds 2 and 3: movies, series). */
@Suppress("FunctionName")
fun PlaylistQueryCallback(playlistId: Long, kind: Int) = QueryDispatcher(playlistId, kind.toByte())

/** MediaQuery's profile queries (kind 13 favourite series, 17 recent series, 14 favourite movies). */
@Suppress("FunctionName")
fun ProfileQueryCallback(profileId: Long, playlistId: Long, flag: Int, kind: Int) = MediaQuery(profileId, playlistId, flag, kind.toByte())

/**
 * The series categories the profile may open: not empty, within a kids profile's allowed set, and
 * (unless the PIN unlocked the session) neither locked by the profile nor adult.
 */
class SeriesCategoriesFlow(
    private val query: Flow<Any?>,
    private val repository: SeriesRepository,
    private val filter: ProfileFilter,
    private val playlistId: Long,
) : Flow<Any?> {
    // Every emission of the category query is filtered again, which also reruns the
    // hidden-category read.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        query.map { rows -> visible(rows as List<*>) }.collect(collector)
    }

    private suspend fun visible(rows: List<*>): List<MovieSummary> {
        // With accessFlag 1 (PIN unlocked) nothing is hidden and no query runs. Otherwise one
        // UNION query gathers the playlist's adult series categories and the ones the profile
        // locked.
        val hidden = if (filter.accessFlag == 1) emptySet() else RoomBridge.perform(repository.favoritesDao.database, true, false) { c: SQLiteConnection ->
            c.prepare(HIDDEN_CATEGORIES).use { st ->
                st.bindLong(1, playlistId)
                // Placeholder 1 belongs to the adult half of the UNION; 2 and 3 belong to the
                // locked half.
                st.bindLong(2, filter.profileId)
                st.bindLong(3, playlistId)
                // UNION already drops duplicates; the set makes the membership test below cheap.
                buildSet { while (st.step()) add(st.getText(0)) }
            }
        }
        // A row is kept when it is non-empty, not hidden and, for a restricted profile, allowed.
        // For example, count 3 and key "5" with hidden {"5"} is dropped even for an unrestricted
        // profile.
        return rows.map { it as MovieEntry }
            .filter { it.count > 0 && it.key !in hidden && (!filter.restricted || it.key in filter.allowedCategoryIds) }
            .map { MovieSummary(it.count, it.key, it.label) }
    }

    private companion object {
        const val HIDDEN_CATEGORIES = "SELECT categoryId FROM categories WHERE playlistId = ? AND type = 'series' AND isAdult = 1 " +
            "UNION SELECT categoryId FROM locked_categories WHERE profileId = ? AND playlistId = ? AND type = 'series'"
    }
}

/** A series card: favourites carry when they were added, recents when they were last watched. */
private fun SeriesEntity.toEntry(at: Long?) = SeriesEntry(seriesId, title, posterUrl, categoryId, rating, at)

/** Favourite (kind 0) or recent (kind 1) series rows as cards, within a kids profile's allowed categories. */
class FilteredSeriesFlow(private val query: Flow<Any?>, private val filter: ProfileFilter, private val kind: Int) : Flow<Any?> {
    // kind chooses both the row type and the timestamp that becomes lastModified: favAddedAt for
    // 0, watchedAt for any other kind.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        query.map { rows ->
            (rows as List<*>).mapNotNull { row ->
                val (series, at) = if (kind == 0) (row as FavoriteSeries).let { it.series to it.favAddedAt } else (row as SeriesRecent).let { it.series to it.watchedAt }
                // A restricted profile also loses series whose categoryId is null, because null is
                // never in the allowed set of Strings.
                if (filter.restricted && series.categoryId !in filter.allowedCategoryIds) null else series.toEntry(at)
            }
        }.collect(collector)
    }
}

/** Recent series within the allowed categories: [sql] holds one placeholder per id (bound after profile and playlist). */
class CategoryQueryCallback(
    private val sql: String, private val profileId: Long, private val playlistId: Long,
    private val categoryIds: Collection<*>, @Suppress("unused") private val size: Int, private val flag: Int, @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> List<SeriesRecent> {
    /**
     * Arguments follow the SQL's placeholder order: profile, playlist, one per category id, then
     * flag, profile, flag and 50.
     */
    override fun invoke(c: SQLiteConnection): List<SeriesRecent> = c.prepare(sql).use { st ->
        val args = listOf<Any?>(profileId, playlistId) + categoryIds + listOf(flag, profileId, flag, 50L)
        VodSql.bind(st, args.toTypedArray())
        // Reads every row the statement yields, in the SQL's order.
        buildList { while (st.step()) add(st.toSeriesRecent()) }
    }
}

private fun SQLiteStatement.toSeriesRecent(): SeriesRecent {
    fun col(name: String) = getColumnIndexOrThrow(this, name)
    fun long(name: String) = col(name).let { if (isNull(it)) null else getLong(it) }
    // The last-episode columns may be null and become null fields; watchedAt is read as a plain
    // long.
    return SeriesRecent(toSeriesEntity(), long("episodeId"), col("episodeTitle").let { if (isNull(it)) null else getText(it) },
        long("season")?.toInt(), long("episodeNum")?.toInt(), getLong(col("watchedAt")))
}

/** How many titles of a kind the profile watched recently (the grid's "recent" tile shows when above zero). */
class RecentQueryCallback(private val playlistId: Long, private val profileId: Long, private val kind: String, @Suppress("unused") private val variant: Int) :
    (SQLiteConnection) -> Int {
    override fun invoke(c: SQLiteConnection): Int =
        c.prepare("SELECT COUNT(*) FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = ?").use { st ->
            st.bindLong(1, playlistId)
            st.bindLong(2, profileId)
            st.bindText(3, kind)
            // COUNT(*) yields one row; the 0 fallback covers only a statement that yields none.
            if (st.step()) st.getLong(0).toInt() else 0
        }
}

/** A series card with how many of its stored episodes the profile watched. */
data class SeriesProgress(val entry: SeriesEntry, val watched: Int, val total: Int)

/** The active profile, again whenever an episode is marked watched or unwatched. */
class SeriesProgressStore(private val repository: SeriesRepository) {
    /**
     * combine waits for both sources and then emits the profile id again on every write to the two
     * tables. The table flow's Unit only serves as a trigger.
     */
    fun observe(): Flow<Any?> = combine(
        repository.profileRepo.activeProfileId(),
        createFlow(repository.favoritesDao.database, false, arrayOf("watched_items", "series_episodes")) { _: SQLiteConnection -> Unit },
    ) { profileId, _ -> profileId }
}

/** For the active profile [value], each series' watched and stored episode counts. */
class EpisodeProgressMerge(
    @Suppress("UNUSED_PARAMETER") k: k41?,
    private val repository: SeriesRepository,
    private val playlistId: Long,
    private val ids: List<Long>,
    private val entries: List<*>,
) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(value: Any?): Flow<Any?> {
        // value is the profile id emitted by SeriesProgressStore.
        val profileId = (value as Number).toLong()
        // One grouped query counts, per series, its stored episodes and those with a watched_items
        // row of kind episode for this profile. The LEFT JOIN keeps series that have nothing
        // watched, and the CASE yields 0 for them.
        val counts = RoomBridge.perform(repository.favoritesDao.database, true, false) { c: SQLiteConnection ->
            val sql = StringBuilder("SELECT e.seriesId, COUNT(*), SUM(CASE WHEN w.streamId IS NULL THEN 0 ELSE 1 END) FROM series_episodes e " +
                "LEFT JOIN watched_items w ON w.playlistId = e.playlistId AND w.profileId = ? AND w.kind = 'episode' AND w.streamId = e.episodeId " +
                "WHERE e.playlistId = ? AND e.seriesId IN (")
            // One placeholder per id, bound after the profile and the playlist.
            appendPlaceholders(sql, ids.size)
            c.prepare(sql.append(") GROUP BY e.seriesId").toString()).use { st ->
                VodSql.bind(st, (listOf<Any?>(profileId, playlistId) + ids).toTypedArray())
                // Maps seriesId to a pair with the total first and the watched count second.
                buildMap { while (st.step()) put(st.getLong(0), st.getLong(1).toInt() to st.getLong(2).toInt()) }
            }
        }
        return flowOf(entries.map { it as SeriesEntry }.map { entry ->
            val (total, watched) = counts[entry.seriesId] ?: (0 to 0)
            SeriesProgress(entry, watched, total)
        })
    }
}
