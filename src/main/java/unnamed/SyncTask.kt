/*
 * Every kind casts source, target and sometimes the receiver or owner to the types its branch
 * expects, so a wrong pairing fails with a ClassCastException. Timestamp is the branch's numeric
 * input: the sync time, the saved progress, the scroll position or the target to resolve. The
 * fetch branches return the repository's result. The other branches update state or log, then
 * return Unit.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import java.util.concurrent.CancellationException

/**
 * Shared body of several suspend callbacks; [kind] selects which one runs.
 * The single-argument callbacks receive their argument as `receiver`.
 */
private class SyncTask(
    private val kind: Byte,
    private var timestamp: Long,
    private val source: Any?,
    private val target: Any?,
    private val owner: Any? = null
) {
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0.toByte() -> { // SYNC_EPG
                val epg = source as EPGSyncerRepository
                val session = target as PlaybackSession
                val url = URLBuilder(receiver as String).run {
                    appendPathSegments(listOf("xmltv.php"))
                    parameters.append("username", session.username)
                    parameters.append("password", session.password)
                    buildString()
                }
                epg.syncEpg(url, session, timestamp)
            }
            1.toByte() -> { // LOAD_LIVE
                val vm = source as LiveViewModel
                val channel = target as ChannelId
                try {
                    val now = System.currentTimeMillis()
                    val programslots = vm.flowState
                    val result = vm.repo.loadPrograms(channel.id, channel.sourceId, System.currentTimeMillis())
                    // Only the programs that ProgramWindows reports as visible for the channel at
                    // now are kept.
                    programslots.value = result.filter { ProgramWindows.isVisible(channel, it.start, now) }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logs.logger.report(e.javaClass.simpleName)
                    // Any other failure logs only the exception class name and clears the program
                    // list.
                    vm.flowState.value = emptyList()
                }
                Unit
            }
            2.toByte() -> {
                val vodVM = source as VodViewModel
                val entry = target as VodSource
                runCatching {
                    // The cast to VodSourceEntry happens inside runCatching, so a wrong entry type
                    // is logged rather than thrown.
                    vodVM.repository.saveProgress(timestamp, (entry as VodSourceEntry).id)
                }.exceptionOrNull()?.let { e ->
                    Logs.logger.report(e.javaClass.simpleName)
                }
                Unit
            }
            3.toByte() -> {
                val textToClassify = target as CharSequence
                (source as LineSplittingCollector).classify(textToClassify, timestamp, receiver as TextClassifier)
                Unit
            }
            4.toByte() -> {
                val nodeRef = source as ScrollNode
                val request = nodeRef.scrollTarget(timestamp)
                val step = ValueHolder(target as ValueHolder3, nodeRef, receiver as ScrollingScope)
                // The animation runs from 0 to the node's scroll target for the timestamp, and
                // ValueHolder handles each animated value.
                animate(0f, request, block = step)
                Unit
            }
            5.toByte() -> {
                val playbackSyncVM = owner as PlaybackSyncViewModel
                // Only this branch uses owner. A null resolution, or a target the context cannot
                // launch, sets the target flag to true.
                val channelInfo = playbackSyncVM.resolveTarget(timestamp)
                if (channelInfo == null || !ChannelUtils.canLaunch(
                        source as Context,
                        channelInfo.first,
                        channelInfo.second
                    )
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<Boolean>).value = true
                }
                Unit
            }
            6.toByte() -> { // FETCH_SERIES_INFO
                val r = (source as SeriesRepository).api
                val session = target as PlaybackSession
                // The receiver is the series identifier, sent along with the session credentials
                // and base URL.
                r.fetchSeriesInfo(receiver as String, session.username, session.password, session.baseUrl, timestamp)
            }
            7.toByte() -> {
                val vm = source as SeriesViewModel
                val cat = target as DataSource
                runCatching {
                    // This works like the VOD progress branch, but saves against the series
                    // entry's id.
                    vm.repository.saveProgress(timestamp, (cat as SeriesSourceEntry).id)
                }.exceptionOrNull()?.let { e ->
                    Logs.logger.report(e.javaClass.simpleName)
                }
                Unit
            }
            else -> { // FETCH_VOD
                val r = (source as VodRepository).api
                val session = target as PlaybackSession
                r.fetchVodInfo(receiver as String, session.username, session.password, session.baseUrl, timestamp)
            }
        }
    }
}
