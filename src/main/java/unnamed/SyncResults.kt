/*
 * Result types and helpers shared by the syncs. LiveOutcome extension properties and
 * MovieSyncResult give each syncer its own field names over a single stored value. CategoryFilter
 * flags adult category names with one case-insensitive regex, and Redactor masks known sensitive
 * values in messages.
 */
package unnamed

import java.io.IOException

/**
 * What one live sync did (LiveOutcome): the M3U syncer calls it ChannelSyncResult, the Stalker one
 * LiveSyncResult. received streams; held = the pending removal when more than 30% vanished;
 * migrated = user data moved to renumbered streams; stagedMatched/stagedTotal = the pending
 * rematch figures; purged = rows deleted after seven days.
 */
typealias ChannelSyncResult = LiveOutcome
typealias LiveSyncResult = LiveOutcome

/**
 * Each alias only reads a LiveOutcome field, so pairs such as count and channelCount always agree
 * and none of them can be set.
 */
val LiveOutcome.count: Int get() = received
val LiveOutcome.channelCount: Int get() = received
val LiveOutcome.skipped: CountPlan? get() = held
val LiveOutcome.applied: Int get() = migrated
val LiveOutcome.rematchedCount: Int get() = migrated
val LiveOutcome.added: Int get() = stagedMatched
val LiveOutcome.pendingMatched: Int get() = stagedMatched
val LiveOutcome.changed: Int get() = stagedTotal
val LiveOutcome.pendingTotal: Int get() = stagedTotal
val LiveOutcome.removed: Int get() = purged
val LiveOutcome.purgedCount: Int get() = purged

/** What a movie or series sync did: items received, and the held removal if any. */
data class MovieSyncResult(val count: Int, val held: CountPlan?) {
    val skipped: CountPlan? get() = held
    val movieCount: Int get() = count
    val items: Int get() = count
}

typealias VodSyncResult = MovieSyncResult
typealias SyncResult2 = MovieSyncResult
typealias SeriesSyncResult = MovieSyncResult

/** One M3U import: its channels and movies, and the EPG URL of the header (url-tvg). */
data class ImportResult(val channels: LiveOutcome, val movies: MovieSyncResult, val epgUrl: String?)

/** An imported playlist file that is no longer in the app's storage. */
class PlaylistFileMissingException : IOException("The playlist file is missing")

/**
 * The adult-category filter of the syncs: categories whose name matches are flagged (isAdult) so
 * profiles can hide them.
 */
object CategoryFilter {
    /**
     * \b appears only before the words, so "Adults" and "XXX-Rated" match but "madult" does not;
     * "18+", "18 +" and "+18" match, and "118+" matches too because that 18 has no leading
     * boundary.
     */
    private val words = Regex("""(?i)(\badult|\bxxx|\bporn|18\s*\+|\+\s*18\b)""")

    @JvmStatic
    fun matches(name: String?): Boolean = name != null && words.containsMatchIn(name)

    @JvmStatic
    fun isHidden(name: String?): Boolean = matches(name)

    /** VodSyncManager's name: the categories it flags (markVisible sets the same column). */
    @JvmStatic
    fun isVisible(name: String?): Boolean = matches(name)
}

typealias AdultFilter = CategoryFilter
typealias HiddenCategories = CategoryFilter

/** Hides credentials and other sensitive values in an error message before it is stored or logged. */
object Redactor {
    /**
     * Nulls and values shorter than three characters are left in place. The rest are replaced
     * longest first, so with "pass" and "password1" the whole "password1" becomes "***" instead of
     * "***word1". Every occurrence is replaced, and an empty list returns the message unchanged.
     */
    @JvmStatic
    fun redact(message: String, sensitive: Collection<String?>): String =
        sensitive.filterNotNull().filter { it.length >= 3 }.sortedByDescending { it.length }
            .fold(message) { text, value -> text.replace(value, "***") }
}

typealias UrlRedactor = Redactor
typealias ErrorRedactor = Redactor

/**
 * One EPG sync, under the names EpgSyncer fills and reads: programmesCreated carries the parsed
 * channel count and searchIndexRows the programme count (its comment says so), cachedMappings the
 * programmes stored before, skippedDeletions the stale ones held back.
 */
data class EpgSyncResult(
    val programmesCreated: Int,
    val searchIndexRows: Int,
    val cachedMappings: Int,
    val skippedDeletions: Int,
)
