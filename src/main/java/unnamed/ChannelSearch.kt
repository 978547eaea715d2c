/*
 * Turns typed text into lower-cased words and quoted phrases, orders and merges hits of several
 * kinds, and runs the channel, EPG override and guide queries the search needs. Each query class
 * is a function from an open SQLiteConnection to its rows: it prepares its SQL, binds the
 * placeholders in a fixed order and closes the statement through use. The channel queries end with
 * the same five visibility values, bound after the playlist, number, category and EPG id values.
 * Rows are read back by column name.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/*
 * The search's channel side (ChannelRepository2): what the profile may see, the ranking of hits
 * against the typed words, and the live_channels / epg_mapping_overrides queries it builds.
 */

/**
 * The search's filter is the profile's view of a playlist (ProfileFilter, the VOD and series
 * screens' too): [restrictToCategories] (a kids profile) keeps only [categoryIds]; unlocked binds
 * the queries' "? = 1" switch.
 */

val ProfileFilter.restrictToCategories: Boolean get() = restricted

/** A channel found by the search, as the pickers show it. */
fun ChannelEntity.toModel(): ChannelSummary = toChannelSummary()

/** A programme hit (epg_programmes row, keyed in the index by epgChannelId|startEpochSec) under the search's names. */
val ResultRecord.channelId: String get() = epgChannelId
val ResultRecord.streamId: Long get() = startEpochSec

/** A programme hit with the channel that shows it: [streamId] is the programme's start (seconds). */
data class ChannelCandidate(
    val channelId: String,
    val playlistId: Long,
    val streamId: Long,
    val title: String,
    val movie: ChannelSummary,
)

/** A programme hit with its title normalised for ranking (ChannelRepository2's Item). */
data class ProgrammeMatch(val candidate: ChannelCandidate, val normalizedTitle: String)

/** Maps a search row to what the screens show: live_channels rows to the channel (kind 25). */
class PageMapper(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    /**
     * Channel rows become their summary; any other row passes through unchanged, and a null row
     * throws IllegalArgumentException.
     */
    override fun invoke(row: Any?): Any = if (row is ChannelEntity) row.toModel() else requireNotNull(row)
}

/** Whether a result is the same channel as [target] (same playlist and stream). */
class MatchPredicate(private val target: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Boolean {
    /**
     * Only two channel summaries can match; any other item or target gives false, even two equal
     * programmes or movies.
     */
    override fun invoke(item: Any?): Boolean =
        item is ChannelSummary && target is ChannelSummary && item.playlistId == target.playlistId && item.id == target.id
}

object QueryUtils {
    /**
     * The words of typed text for the index: runs of letters and digits, lower-cased, so no index
     * syntax the user types (quotes, '*', '-', parentheses, AND/OR/NOT) reaches MATCH; null when
     * no word is left.
     */
    @JvmStatic
    fun queryWords(text: String): List<String>? =
        text.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.map { it.lowercase() }.ifEmpty { null }

    /** The exact query: the words as one index phrase ("foo bar" -> "\"foo bar\""); null without words. */
    @JvmStatic
    fun rawQuery(text: String): String? = queryWords(text)?.joinToString(" ", "\"", "\"")

    /** Whether the text has a query at all (the fast search's test): its exact query. */
    @JvmStatic
    fun parse(text: String): String? = rawQuery(text)

    /**
     * Orders hits by how their title meets the query: the whole query first, then titles starting
     * with it, then titles holding every word, then the rest; ties keep the database's order.
     */
    @JvmStatic
    fun <T> rank(query: String, words: List<*>, items: List<T>): List<T> {
        // Lower-casing both sides makes every test ignore case; an empty or blank query skips the
        // exact and prefix tests.
        val q = query.trim().lowercase()
        // A trailing '*' is stripped, so a prefix term is tested by its stem; terms left empty are
        // dropped, and with none left the every-word test is skipped.
        val terms = words.map { it.toString().trimEnd('*').lowercase() }.filter { it.isNotEmpty() }
        // sortedBy is stable, which keeps the database order inside each rank. Example: query and
        // word "news" with titles "Sport", "BBC News", "News 24", "News" give ranks 3, 2, 1 and 0,
        // so the order becomes News, News 24, BBC News, Sport.
        return items.sortedBy { item ->
            val title = titleOf(item).lowercase()
            when {
                q.isNotEmpty() && title == q -> 0
                q.isNotEmpty() && title.startsWith(q) -> 1
                terms.isNotEmpty() && terms.all { title.contains(it) } -> 2
                else -> 3
            }
        }
    }

    /** [first], then the hits of [second] not already in it. */
    @JvmStatic
    fun <T> merge(first: List<T>, second: List<T>): List<T> {
        val seen = first.map { keyOf(it) }.toHashSet()
        // add returns false for a key already seen, so an item of second is dropped when first or
        // an earlier item of second has the same key. Example: first [A, B] and second [B, C, C]
        // give [A, B, C].
        return first + second.filter { seen.add(keyOf(it)) }
    }

    private fun titleOf(item: Any?): String = when (item) {
        is ChannelSummary -> item.name
        is ProgrammeMatch -> item.normalizedTitle
        is VodMovieEntity -> item.title
        is SeriesEntity -> item.title
        else -> item.toString()
    }

    /**
     * Movies and series carry a type tag, so a movie and a series with the same id stay distinct;
     * items of any other type are their own key and are compared by equals.
     */
    private fun keyOf(item: Any?): Any? = when (item) {
        is ChannelSummary -> item.playlistId to item.id
        is ProgrammeMatch -> item.candidate.let { Triple(it.playlistId, it.channelId, it.streamId) }
        is VodMovieEntity -> "movie" to item.streamId
        is SeriesEntity -> "series" to item.seriesId
        else -> item
    }
}

/** A row of epg_mapping_overrides. */
data class EpgOverride(val playlistId: Long, val streamId: Long, val epgChannelId: String)

/**
 * Looks the index up by name on every call, so the reads do not depend on the column order of the
 * select.
 */
private fun SQLiteStatement.col(name: String) = getColumnNames().indexOf(name)

private fun SQLiteStatement.channelRow(): ChannelEntity {
    /**
     * Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null and is not
     * read as 0.
     */
    fun longOrNull(name: String) = col(name).let { if (isNull(it)) null else getLong(it) }
    fun textOrNull(name: String) = col(name).let { if (isNull(it)) null else getText(it) }
    return ChannelEntity(
        getLong(col("playlistId")), getLong(col("streamId")), longOrNull("number")?.toInt(), getText(col("name")), textOrNull("logoUrl"),
        textOrNull("epgChannelId"), textOrNull("categoryId"), getLong(col("hasCatchUp")) != 0L, getLong(col("catchUpDays")).toInt(),
        longOrNull("addedAt"), getLong(col("sortOrder")).toInt(), getLong(col("hash")), textOrNull("streamUrl"), longOrNull("deletedAt"),
    )
}

private fun SQLiteStatement.channels(): List<ChannelEntity> {
    val out = ArrayList<ChannelEntity>()
    while (step()) out.add(channelRow())
    return out
}

/** Binds the visibility tail the channel queries share: hidden, locked channel, locked and adult categories. */
private fun SQLiteStatement.bindVisibility(from: Int, profileId: Long, unlocked: Boolean): Int {
    // The five values fill the visibility clauses in SQL order: the hidden-channel profile, the
    // locked-channel profile, the lock switch, the locked-category profile and the adult switch.
    // Unlocked sets both switches to 1, which lifts the locked-category and adult filters; hidden
    // and locked channels stay excluded either way.
    val flag = if (unlocked) 1L else 0L
    bindLong(from, profileId)
    bindLong(from + 1, profileId)
    bindLong(from + 2, flag)
    bindLong(from + 3, profileId)
    bindLong(from + 4, flag)
    return from + 5
}

/**
 * Binds the values to consecutive indexes and returns the next free one; an empty list binds
 * nothing and returns from unchanged.
 */
private fun SQLiteStatement.bindTexts(from: Int, values: List<String>): Int {
    values.forEachIndexed { i, v -> bindText(from + i, v) }
    return from + values.size
}

/** Visible channels of a playlist whose effective EPG id is one of [epgIds] (SQL built by the caller). */
class LiveChannelsByEpgIdsQuery(
    private val sql: String, private val playlistId: Long, private val epgIds: List<String>,
    @Suppress("UNUSED_PARAMETER") count: Int, private val profileId: Long, private val unlocked: Boolean,
) : (SQLiteConnection) -> List<ChannelEntity> {
    /**
     * The caller's SQL must list its placeholders as playlist, then the EPG ids, then the
     * visibility five. Example: three ids take indexes 2 to 4, and visibility takes 5 to 9.
     */
    override fun invoke(connection: SQLiteConnection): List<ChannelEntity> = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        s.bindVisibility(s.bindTexts(2, epgIds), profileId, unlocked)
        s.channels()
    }
}

/** The same within [categoryIds]. */
class LiveChannelsByCategoryEpgIdsQuery(
    private val sql: String, private val playlistId: Long, private val categoryIds: List<String>,
    @Suppress("UNUSED_PARAMETER") categoryCount: Int, private val epgIds: List<String>,
    @Suppress("UNUSED_PARAMETER") epgIdCount: Int, private val profileId: Long, private val unlocked: Boolean,
) : (SQLiteConnection) -> List<ChannelEntity> {
    override fun invoke(connection: SQLiteConnection): List<ChannelEntity> = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        // The innermost call runs first: categories from index 2, then EPG ids, then visibility.
        // Example: two categories and one id put the categories at 2 and 3, the id at 4 and
        // visibility at 5 to 9.
        s.bindVisibility(s.bindTexts(s.bindTexts(2, categoryIds), epgIds), profileId, unlocked)
        s.channels()
    }
}

/** The EPG overrides of [streamIds] (SQL built by the caller). */
class EpgOverridesQuery(
    private val sql: String, private val playlistId: Long, private val streamIds: List<Long>, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SQLiteConnection) -> List<EpgOverride> {
    override fun invoke(connection: SQLiteConnection): List<EpgOverride> = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        streamIds.forEachIndexed { i, id -> s.bindLong(2 + i, id) }
        val out = ArrayList<EpgOverride>()
        while (s.step()) out.add(EpgOverride(s.getLong(s.col("playlistId")), s.getLong(s.col("streamId")), s.getText(s.col("epgChannelId"))))
        out
    }
}

/** The visible channel with a number (the first by sort order). */
class LiveChannelByNumberQuery(
    private val number: Int, private val unlocked: Boolean, private val playlistId: Long, private val profileId: Long,
) : (SQLiteConnection) -> ChannelEntity? {
    /**
     * deletedAt IS NULL leaves out deleted rows, and ORDER BY sortOrder with LIMIT 1 picks one row
     * when several share the number. Example: number 5 on rows with sortOrder 3 and 1 returns the
     * sortOrder 1 row, or null when none is visible.
     */
    override fun invoke(connection: SQLiteConnection): ChannelEntity? = connection.prepare(
        "SELECT l.* FROM live_channels l WHERE l.playlistId = ? AND l.number = ? AND l.deletedAt IS NULL" +
            " AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)" +
            " AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId)" +
            " AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId))" +
            " AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1))" +
            " ORDER BY l.sortOrder LIMIT 1",
    ).use { s ->
        s.bindLong(1, playlistId)
        s.bindLong(2, number.toLong())
        // Visibility takes indexes 3 to 7, matching the five placeholders after the number.
        s.bindVisibility(3, profileId, unlocked)
        s.channels().firstOrNull()
    }
}

/** The same within [categoryIds] (SQL built by the caller). */
class LiveChannelByNumberInCategoriesQuery(
    private val sql: String, private val playlistId: Long, private val number: Int, private val categoryIds: List<String>,
    @Suppress("UNUSED_PARAMETER") count: Int, private val profileId: Long, private val unlocked: Boolean,
) : (SQLiteConnection) -> ChannelEntity? {
    override fun invoke(connection: SQLiteConnection): ChannelEntity? = connection.prepare(sql).use { s ->
        s.bindLong(1, playlistId)
        s.bindLong(2, number.toLong())
        // Categories start at index 3, after the playlist and the number, and visibility follows
        // them.
        s.bindVisibility(s.bindTexts(3, categoryIds), profileId, unlocked)
        s.channels().firstOrNull()
    }
}

/** Whether the playlist has a guide to search: any programme stored for it. */
class PlaylistFlagQuery(private val playlistId: Long, @Suppress("UNUSED_PARAMETER") kind: Int) : (SQLiteConnection) -> Boolean {
    override fun invoke(connection: SQLiteConnection): Boolean =
        connection.prepare("SELECT EXISTS(SELECT 1 FROM epg_programmes WHERE playlistId = ?)").use { s ->
            s.bindLong(1, playlistId)
            // EXISTS always yields one row holding 0 or 1; step() guards the read, and a non-zero
            // value means at least one programme is stored.
            s.step() && s.getLong(0) != 0L
        }
}
