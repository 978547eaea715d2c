/*
 * Gives the search's coroutine frames their database side. fetchResults awaits the profile filter,
 * then dispatches by kind to the channel or programme searches or to a paged loader capped at 50.
 * ScopeRunner wraps a search in its own coroutineScope for Java or Kotlin callers. The runOn
 * helpers run a SearchCoroutine through withContext, and StatusRangeLoad reads one channel's guide
 * rows overlapping a time window. The context properties put database work on Dispatchers.IO.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.util.Log
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/*
 * The search's runs (SearchFetchContinuation, SearchCoroutine, FastSearchCoroutine) on its
 * database side, ChannelRepository2: the profile's view per content type, the four index searches
 * by kind, and the coroutine helpers the frames call. The frames' "timeout"/"window" argument is
 * the playlist the search runs in.
 */

/** Where the searches run. */
val ChannelRepository2.searchContext: CoroutineContext get() = Dispatchers.IO

/** The tag the search's timings are logged under. */
val ChannelRepository2.perfLogger: String get() = "BribevikPerf"

/** The profile's view of [playlistId] for a content type (0 live, 1 series, 2 movies): categories, locks. */
suspend fun ChannelRepository2.fetchEpisodes(playlistId: Long, type: Int): ProfileFilter =
    observeCategoryFilter(cache, api, repository, playlistId, if (type == 0) "live" else if (type == 1) "series" else "vod").first()

/**
 * One index search of [playlistId] by kind (0 live channels, 1 movies, 2 programmes, 3 series):
 * the exact phrase [rawQuery] first, the prefix terms [prefix] added when [fallback] allows and
 * fewer than 50 came back, ranked against the typed [title] and [words].
 */
suspend fun ChannelRepository2.fetchResults(
    playlistId: Long, filter: Deferred<ProfileFilter>, title: String, words: List<String>, rawQuery: String?, prefix: String,
    fallback: Boolean, kind: Int,
): List<Any?> {
    // Every kind waits for the filter first, so no search starts before the profile's view is
    // known.
    val cached = filter.await()
    return when (kind) {
        // Kinds 0 and 2 copy words into a fresh ArrayList, so each callee gets its own list.
        0 -> loadRelatedChannels(playlistId, cached, title, ArrayList(words), rawQuery, prefix, fallback)
        2 -> searchChannels(playlistId, cached, title, ArrayList(words), rawQuery, prefix, fallback)
        else -> {
            // Kinds 1, 3 and any other value land here. A profile limited to categories but given
            // none returns empty without querying.
            if (cached.restrictToCategories && cached.categoryIds.isEmpty()) return emptyList()
            val loader = SearchResultsLoader(cached, this, playlistId, null, kind) as suspend (String) -> List<Any>
            // The loader is cast to a suspend String-to-list function for fetchPaged, and the
            // identity mapper keeps rows as they are. take(50) caps the result at 50 even when the
            // fallback added more.
            fetchPaged(title, words, rawQuery, prefix, loader, { it }, fallback).take(50)
        }
    }
}

/** SearchCoroutine kind 2's run: the full search (with the prefix fallback) of a query in a playlist. */
typealias SearchTask = SearchFetchContinuation

/** Runs a search in a scope of its own (coroutineScope). */
object ScopeRunner {
    @JvmStatic
    @JvmName("runScopedFrom")
    fun runScoped(task: SearchFetchContinuation, continuation: Continuation<Any?>): Any? {
        // For Java callers: the task runs inside coroutineScope, started with the caller's
        // continuation without interception. The return value is either the result or
        // COROUTINE_SUSPENDED.
        val run: suspend () -> Any? = { coroutineScope { task(this) } }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * The Kotlin form of the same run; coroutineScope waits for any children the task launches
     * before returning.
     */
    suspend fun runScoped(task: SearchFetchContinuation): SearchResult = coroutineScope { task(this) }
}

/** A failure the search swallowed. */
object LogTree {
    @JvmStatic
    fun log(vararg args: Any?) {
        // Arguments are joined with commas into one warning line, and nothing is rethrown.
        Log.w("Bribevik", "search failed " + args.joinToString())
    }
}

/** SearchCoroutine as the suspend lambda of a scope it is (arity 2). */
private fun SearchCoroutine.scopeBlock(): suspend CoroutineScope.() -> Any? = (this as Any) as suspend CoroutineScope.() -> Any?

/** Runs a SearchCoroutine in [context] (withContext). */
suspend fun CancellationCheck.runOn(context: CoroutineContext, block: SearchCoroutine): Any? = withContext(context, block.scopeBlock())

/** Runs a SearchCoroutine in the scope's context. */
suspend fun CancellationCheck.runOn(scope: CoroutineScope, block: SearchCoroutine): Any = withContext(scope.coroutineContext, block.scopeBlock()) ?: Unit

/** SearchCoroutine kind 0's context switch (withContext with an explicit continuation). */
typealias ContextSwitch = CancellationCheck

/** The guide's programme store SearchCoroutine kind 0 loads from, and the context it loads in. */
val StatusHolder.dao: ServiceHub get() = settings.programmeDao
/**
 * Guide loads run on Dispatchers.IO, like the searches.
 */
val ServiceHub.context: CoroutineContext get() = Dispatchers.IO

/** The guide's programmes of one channel ([key], its EPG id) in a playlist between two times (ms). */
class StatusRangeLoad(
    private val dao: ServiceHub, private val playlistId: Long, private val key: String?, private val fromMs: Long, private val toMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * A read-only query for rows overlapping the window: the end must be after from and the start
     * before to, both compared in seconds after integer division. A 10:00–11:00 programme matches
     * a 10:59–12:00 window; one ending exactly at from is excluded.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = performSuspending(dao.database, true, false) { c: SQLiteConnection ->
        c.prepare(
            "SELECT * FROM epg_programmes WHERE playlistId = ? AND epgChannelId = ? AND endEpochSec > ? AND startEpochSec < ? ORDER BY startEpochSec",
        ).use { st ->
            st.bindLong(1, playlistId)
            // A null key binds an empty string, which matches only rows whose epgChannelId is
            // empty.
            st.bindText(2, key ?: "")
            st.bindLong(3, fromMs / 1000L)
            st.bindLong(4, toMs / 1000L)
            // Column positions come from names, so the mapping holds for any column order of
            // SELECT *.
            val names = st.getColumnNames()
            fun text(n: String) = names.indexOf(n).let { if (st.isNull(it)) null else st.getText(it) }
            val out = ArrayList<ResultRecord>()
            while (st.step()) {
                // epgChannelId and title fall back to an empty string when NULL; description and
                // category stay nullable, and times stay in seconds.
                out.add(ResultRecord(st.getLong(names.indexOf("playlistId")), st.getLong(names.indexOf("startEpochSec")),
                    st.getLong(names.indexOf("endEpochSec")), st.getLong(names.indexOf("hash")), text("epgChannelId") ?: "",
                    text("title") ?: "", text("description"), text("category")))
            }
            out
        }
    }
}
