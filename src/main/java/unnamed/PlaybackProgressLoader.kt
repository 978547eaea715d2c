/*
 * Builds two Room queries over the same stream ids, one on playback_progress and one on
 * watched_items, each with an IN list holding one placeholder per id. Room re-runs a query
 * whenever its table changes. combine merges the latest results of both queries together with
 * filtered, and the result is forwarded to the collector.
 */
package unnamed

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// Observes playback progress and watched state of the given streams and emits their combination.
internal suspend fun SeriesRepository.PlaybackProgressLoader(
    collector: FlowCollector<Any?>,
    playlistId: Long,
    profileId: Long,
    streamIds: ArrayList<Long>,
    filtered: List<Long>,
) {
    val progressSql = buildString {
        append("SELECT * FROM playback_progress WHERE playlistId = ? AND profileId = ? AND streamId IN (")
        // Three ids yield "?,?,?". An empty list leaves the clause as "IN ()".
        repeat(streamIds.size) { index ->
            if (index > 0) append(",")
            append("?")
        }
        append(")")
    }
    // false is the inTransaction argument, and the array names the table whose changes make Room
    // run the query again.
    val progressFlow = CoroutinesRoom.createFlow(
        progressDao.db,
        false,
        arrayOf("playback_progress"),
        StreamQuery(progressSql, playlistId, profileId, streamIds, 0),
    )
    val watchedSql = buildString {
        append("SELECT streamId FROM watched_items WHERE playlistId = ? AND profileId = ? AND kind = ? AND streamId IN (")
        repeat(streamIds.size) { index ->
            if (index > 0) append(",")
            append("?")
        }
        append(")")
    }
    val watchedFlow = CoroutinesRoom.createFlow(
        watchedDao.db,
        false,
        arrayOf("watched_items"),
        StreamQuery(watchedSql, playlistId, profileId, streamIds, 3),
    )
    // combine emits only once both flows have produced a result, then again whenever either one
    // changes. emitAll suspends until the combined flow ends.
    collector.emitAll(combine(progressFlow, watchedFlow, ProgressCombiner(4, null, filtered)))
}
