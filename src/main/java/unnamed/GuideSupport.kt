package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * The one shared token the decompiled files name PlacementAlignment (Kotlin's empty alignment
 * map, the guide's "scroll to the start" request): every name is the same instance.
 */
class PlacementAlignment private constructor() {
    companion object {
        @JvmField val NONE = PlacementAlignment()
        @JvmField val DEFAULT = NONE
    }
}

/** A flow mapped value by value, the mapping chosen by kind. */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { value ->
        collector.emit(
            when (kind) {
                // The selected playlist (PlaylistCache.pager) to its id, null without one.
                17 -> (value as PlaylistEntity?)?.id
                else -> error("MappedFlow kind $kind")
            }
        )
    }
}

/** The guide's combine transform: the playlist id with the latest refresh request. */
class StatusCombiner(arity: Int, completion: Any?, private val kind: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(playlistId: Any?, request: Any?): Any? = Pair(playlistId, request)
}

/** A guide group filter entry: a live category of the playlist. */
data class ChannelGroup(@JvmField val id: String, @JvmField val name: String)

/** One programme of the guide, times in wall-clock milliseconds (startTime: the name PlayerCommandHandler reads). */
data class ProgrammeInfo(
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val category: String?,
    @JvmField val startMillis: Long,
    @JvmField val endMillis: Long,
) {
    @JvmField val startTime: Long = startMillis
}

/** A guide row: a live channel with its programmes in the window (the screen reads them as programs). */
data class ChannelPrograms(@JvmField val channel: ChannelId, @JvmField val programmes: List<ProgrammeInfo>) {
    val name: String get() = channel.name
    @JvmField val programs: List<ProgrammeInfo> = programmes
}

/** A programme as the search's reminder dialog reads it: its channel, title and times in epoch seconds. */
open class ProgramResult(@JvmField val channel: ChannelId, @JvmField val title: String, @JvmField val startSeconds: Long, @JvmField val endSeconds: Long)

/** The programme the guide's dialog shows: its channel, the programme, and whether it can be played. */
open class ProgramSelection(channel: ChannelId, @JvmField val program: ProgrammeInfo, @JvmField val primaryEnabled: Boolean) :
    ProgramResult(channel, program.title, program.startMillis / 1000L, program.endMillis / 1000L)

/** The guide's state (PlayerCommandHandler reads it as ProgramInfoState, the screen as GuideUiState). */
data class StatusUiState(
    @JvmField val sourceId: Long? = null,
    @JvmField val groups: List<ChannelGroup> = emptyList(),
    @JvmField val selectedGroup: String? = null,
    @JvmField val windowStart: Long = 0L,
    @JvmField val channels: List<ChannelPrograms> = emptyList(),
    @JvmField val loading: Boolean = true,
) {
    /** No channel of the window has a programme: the screen offers a retry. */
    @JvmField val empty: Boolean = !loading && channels.none { it.programmes.isNotEmpty() }

    /** The names the screen reads: the window start and the selected group. */
    @JvmField val startTime: Long = windowStart
    @JvmField val selectedGroupId: String? = selectedGroup

    /** A group filter keeps the grid (and its header, to change the filter) on screen while empty. */
    @JvmField val keepGridVisible: Boolean = selectedGroup != null
}

/**
 * The guide view model's flatMapLatest transforms: kind 0 runs on each playlist or refresh request
 * (reloads the playlist's groups, and again on each change of its categories), kind 1 maps the playlist id to its guide state.
 */
class StatusFlowMapper(completion: Any?, private val owner: StatusHolder, private val kind: Int) : suspend (Any?) -> Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        0 -> {
            val playlistId = (value as Pair<Any?, Any?>).first as Long?
            // Read again when the categories change (a sync after the playlist was picked).
            if (playlistId == null) emptyFlow() else createFlow(owner.settings.channelDao.db, false, arrayOf("categories")) { _: SQLiteConnection -> playlistId }.map { id ->
                owner.loadingState.value = true
                owner.groups.value = GuideQueries.groups(owner.settings, id)
                owner.loadingState.value = false
            }
        }
        else -> {
            val playlistId = value as Long?
            if (playlistId == null) {
                flowOf(StatusUiState(loading = false))
            } else {
                val tables = arrayOf("live_channels", "epg_programmes", "epg_mapping_overrides")
                val changes = createFlow(owner.settings.channelDao.db, false, tables) { _: SQLiteConnection -> Unit }
                combine(owner.dayStart, owner.groupSelection, owner.groups, changes) { start, group, groups, _ ->
                    Triple(start, group, groups)
                }.mapLatest { (start, group, groups) ->
                    StatusUiState(playlistId, groups, group, start, GuideQueries.rows(owner.settings, playlistId, group, start, start + DAY_MS), false)
                }
            }
        }
    }

    companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}

/** Kind 21, run once when the guide view model starts: a new playlist clears the group filter. */
class StatusLoadTask(private val kind: Int, completion: Any?, private val owner: StatusHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var previous: Any? = Unit
        owner.stateFlow.collect { playlistId ->
            if (previous != Unit && previous != playlistId) owner.groupSelection.value = null
            previous = playlistId
        }
    }
}

/** The guide's reads: a playlist's live groups, and its channels with their programmes in a window. */
object GuideQueries {
    suspend fun groups(cache: ChannelCache, playlistId: Long): List<ChannelGroup> =
        DbTransactions.runQuery(cache.channelDao.db, true, false) { c: SQLiteConnection ->
            c.prepare("SELECT categoryId, name FROM categories WHERE playlistId = ? AND type = 'live' ORDER BY sortOrder").use { s ->
                s.bindLong(1, playlistId)
                buildList { while (s.step()) add(ChannelGroup(s.getText(0), s.getText(1))) }
            }
        }

    /**
     * Channels of a playlist (of one group, or all) in their order, each with the programmes
     * overlapping [start, end). Stored EPG times are seconds in the playlist's EPG time base; the
     * playlist's offset shifts them to wall-clock time. The user's EPG mapping overrides win.
     */
    suspend fun rows(cache: ChannelCache, playlistId: Long, group: String?, start: Long, end: Long): List<ChannelPrograms> {
        val offsetMs = cache.epgOffsetMillis(playlistId)
        return DbTransactions.runQuery(cache.channelDao.db, true, false) { c: SQLiteConnection ->
            val channels = c.prepare(
                "SELECT c.streamId, c.name, c.logoUrl, COALESCE(o.epgChannelId, c.epgChannelId), c.hasCatchUp FROM live_channels c " +
                    "LEFT JOIN epg_mapping_overrides o ON o.playlistId = c.playlistId AND o.streamId = c.streamId " +
                    "WHERE c.playlistId = ? AND c.deletedAt IS NULL AND (? IS NULL OR c.categoryId = ?) ORDER BY c.sortOrder, c.name"
            ).use { s ->
                s.bindLong(1, playlistId)
                if (group == null) { s.bindNull(2); s.bindNull(3) } else { s.bindText(2, group); s.bindText(3, group) }
                buildList { while (s.step()) add(listOf(s.getLong(0), s.getText(1), s.textOrNull(2), s.textOrNull(3), s.getLong(4) != 0L)) }
            }
            c.prepare(
                "SELECT title, description, category, startEpochSec, endEpochSec FROM epg_programmes " +
                    "WHERE playlistId = ? AND epgChannelId = ? AND startEpochSec < ? AND endEpochSec > ? ORDER BY startEpochSec"
            ).use { s ->
                channels.map { (id, name, logo, epg, catchup) ->
                    val programmes = if (epg == null) emptyList() else {
                        s.reset()
                        s.bindLong(1, playlistId)
                        s.bindText(2, epg as String)
                        s.bindLong(3, (end - offsetMs) / 1000L)
                        s.bindLong(4, (start - offsetMs) / 1000L)
                        buildList {
                            while (s.step()) add(
                                ProgrammeInfo(s.getText(0), s.textOrNull(1), s.textOrNull(2), s.getLong(3) * 1000L + offsetMs, s.getLong(4) * 1000L + offsetMs)
                            )
                        }
                    }
                    ChannelPrograms(ChannelId(id as Long, playlistId, id, name as String, logo as String?, key = epg as String?, hasCatchup = catchup as Boolean), programmes)
                }
            }
        }
    }

    private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)
}
