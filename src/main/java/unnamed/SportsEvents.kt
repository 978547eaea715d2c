/*
 * Types and helpers behind the sports lists, from database rows to the events shown. EpgQuery runs
 * the loader's SQL on a raw SQLite connection and maps each row to a ResultRecord. EventClassifier
 * supplies the word lists and the team-name test that a programme is classified with.
 * SortKeySelector gives the keys and SortComparator the comparators for ordering events, a group's
 * candidate programmes and an event's channels.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/** A sports event found in today's guide, with every channel that carries it. */
data class LiveEvent(
    val title: String,
    val competition: String?,
    val home: String?,
    val away: String?,
    val startMillis: Long,
    val endMillis: Long,
    val status: EventStatus,
    val channels: List<EventChannel>,
)

/** One channel showing an event. */
data class EventChannel(val channelId: Long, val channelName: String, val logoUrl: String?, val isFavorite: Boolean)

/**
 * Order matters: SortKeySelector kind 24 sorts by ordinal, so reordering the constants changes the
 * order of the events.
 */
enum class EventStatus { LIVE_NOW, STARTING_SOON, LATER_TODAY }

enum class EventType { EVENT, MATCH }

/** What the classifier made of one programme. */
data class EventClassification(
    val isEvent: Boolean,
    val type: EventType,
    val home: String?,
    val away: String?,
    val competition: String?,
)

/** One programme row joined with the channel carrying it; times in wall-clock milliseconds. */
data class ChannelProgramme(
    val channelId: Long,
    val channelName: String,
    val logoUrl: String?,
    val isFavorite: Boolean,
    val title: String,
    val category: String?,
    val description: String?,
    val startMillis: Long,
    val endMillis: Long,
)

/** Word lists of the sports classifier (EpgProgrammeLoader scores with them). */
object EventClassifier {
    /** Competition names, lower case, as they are searched in titles and descriptions. */
    @JvmField
    val keywords: List<String> = listOf(
        "champions league", "europa league", "conference league", "premier league", "la liga", "laliga",
        "serie a", "bundesliga", "ligue 1", "eredivisie", "fa cup", "copa del rey", "world cup",
        "euro 20", "copa america", "super cup", "supercup", "nba", "nfl", "nhl", "mlb", "formula 1",
        "grand prix", "motogp", "ufc", "wimbledon", "roland garros", "us open", "australian open",
        "\u062f\u0648\u0631\u064a \u0623\u0628\u0637\u0627\u0644", "\u0627\u0644\u062f\u0648\u0631\u064a", "\u0643\u0623\u0633",
    )

    /** Programmes about sport rather than events: highlights, replays, studio and magazine shows. */
    @JvmField
    val excludePattern = Regex("\\b(highlights|replay|rerun|magazine|studio|preview|review|documentary)\\b", RegexOption.IGNORE_CASE)

    /** A side of "A vs B": 2 to 40 characters with a letter, at most five words. */
    @JvmStatic
    fun isTeamName(name: String): Boolean =
        name.length in 2..40 && name.any { it.isLetter() } && name.split(' ').count { it.isNotBlank() } <= 5
}

/** The sort keys of the sports lists, by kind. */
class SortKeySelector(val kind: Byte) : (Any?) -> Comparable<*>? {
    /**
     * Every kind returns an Int, and the value is first cast to the type its kind expects, so an
     * element of the wrong type throws ClassCastException. For kind 25, higher is better. A
     * favourite-channel programme that names its competition scores 3, one that names it on
     * another channel scores 2, a favourite without one scores 1, and anything else scores 0, so
     * the best candidate has the largest key. The default kind gives favourites 0 and others 1, so
     * ascending order puts favourites first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Comparable<*>? = when (kind.toInt()) {
        // An event: its status (live first, then soon, then later).
        24 -> (value as LiveEvent).status.ordinal
        // The best programme of a group: one naming its competition, then one on a favourite channel.
        25 -> (value as Pair<ChannelProgramme, EventClassification>).let { (p, c) ->
            (if (c.competition != null) 2 else 0) + (if (p.isFavorite) 1 else 0)
        }
        // An event's channels: favourites first.
        else -> if ((value as EventChannel).isFavorite) 0 else 1
    }
}

/** Comparators of the sports lists: by a selector, or a comparator then a tie-break, by kind. */
class SortComparator(val inner: Any, val kind: Byte) : Comparator<Any?> {
    /**
     * Here inner is read as a selector, as it is for every kind other than 5; kind 5 instead needs
     * inner to be a Comparator.
     */
    @Suppress("UNCHECKED_CAST")
    private fun key(value: Any?) = (inner as (Any?) -> Comparable<Any>?)(value)

    /**
     * Kind 5 looks at start time and then title only when the inner comparator ties. For example,
     * two live events starting at 1000 and 2000 ms keep that order, and events with equal starts
     * fall back to title. compareValues puts null keys before all others.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind.toInt()) {
        // Events: the inner order, then start time, then title.
        5 -> (inner as Comparator<Any?>).compare(a, b).takeIf { it != 0 }
            ?: compareValuesBy(a as LiveEvent, b as LiveEvent, { it.startMillis }, { it.title })
        // Channels: the inner key, then name.
        8 -> compareValues(key(a), key(b)).takeIf { it != 0 }
            ?: (a as EventChannel).channelName.compareTo((b as EventChannel).channelName, ignoreCase = true)
        else -> compareValues(key(a), key(b))
    }
}

/**
 * Programmes of some EPG channels of a playlist between two epoch-second bounds: the SQL built by
 * EpgProgrammeLoader with its IN list of size placeholders, then end bound and start bound.
 */
class EpgQuery(
    val sql: String,
    val playlistId: Long,
    val epgChannelIds: List<String>,
    val size: Int,
    val startsBefore: Long,
    val endsAfter: Long,
) : (Any?) -> List<ResultRecord> {
    /**
     * Placeholders are bound in the SQL's order: 1 is the playlist, 2 to size+1 are the EPG
     * channel ids, and size+2 and size+3 are the two bounds, so with three ids the bounds land on
     * 5 and 6. size must match the placeholder count of the IN list and must not exceed
     * epgChannelIds.size.
     */
    override fun invoke(connection: Any?): List<ResultRecord> {
        val stmt = (connection as SQLiteConnection).prepare(sql)
        try {
            stmt.bindLong(1, playlistId)
            for (i in 0 until size) stmt.bindText(i + 2, epgChannelIds[i])
            stmt.bindLong(size + 2, startsBefore)
            stmt.bindLong(size + 3, endsAfter)
            // Columns are found by name, so the order of columns in the SELECT does not matter.
            val names = stmt.getColumnNames().toList()
            fun col(name: String) = names.indexOf(name)
            val rows = ArrayList<ResultRecord>()
            while (stmt.step()) {
                // A NULL hash reads as 0; description and category go through text, which also
                // tolerates absent columns.
                rows += ResultRecord(
                    stmt.getLong(col("playlistId")), stmt.getLong(col("startEpochSec")), stmt.getLong(col("endEpochSec")),
                    if (stmt.isNull(col("hash"))) 0L else stmt.getLong(col("hash")), stmt.getText(col("epgChannelId")),
                    stmt.getText(col("title")), stmt.text(col("description")), stmt.text(col("category")),
                )
            }
            return rows
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            stmt.close()
        }
    }

    /**
     * Gives null both for an absent column, whose index is -1, and for SQL NULL.
     */
    private fun androidx.sqlite.SQLiteStatement.text(index: Int): String? = if (index < 0 || isNull(index)) null else getText(index)
}
