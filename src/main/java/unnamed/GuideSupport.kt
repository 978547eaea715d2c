/*
 * Builds the guide's state and reads its data from SQLite. For the selected playlist id,
 * StatusFlowMapper's kind 0 reloads the group list into the owner's holders. Its kind 1 combines
 * day start, group selection, groups and the profile filter into a StatusUiState whose rows come
 * from GuideQueries.rows. GuideQueries shares one visibility clause among its group, channel-id
 * and row queries, always binding that clause's arguments after the playlist id. windowAtNow
 * decides where a window begins, StatusLoadTask clears the group filter when the playlist changes,
 * and the data classes carry programme times in wall-clock milliseconds.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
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
        /**
         * NONE and DEFAULT hold the same object, so identity comparisons succeed whichever name a
         * caller uses.
         */
        @JvmField val DEFAULT = NONE
    }
}

/** A flow mapped value by value, the mapping chosen by kind. */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    /**
     * Each upstream value is mapped and emitted in order; kind 17 is the only mapping, and any
     * other kind throws on the first value rather than at construction.
     */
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
    /**
     * Pairs values as they arrive; StatusFlowMapper's kind 0 reads only first, the playlist id,
     * from this Pair.
     */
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
    /**
     * Set once from startMillis; as a body property it is left out of the data class's equals,
     * hashCode and copy parameters.
     */
    @JvmField val startTime: Long = startMillis
}

/** A guide row: a live channel with its programmes in the window (the screen reads them as programs). */
data class ChannelPrograms(@JvmField val channel: ChannelId, @JvmField val programmes: List<ProgrammeInfo>) {
    /**
     * Computed from the channel on each read.
     */
    val name: String get() = channel.name
    /**
     * A second field holding the same list as programmes.
     */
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
    /** The window is not the one at now (the day buttons moved it). */
    @JvmField val otherDay: Boolean = false,
) {
    /** No channel of the window has a programme: the screen offers a retry. */
    @JvmField val empty: Boolean = !loading && channels.none { it.programmes.isNotEmpty() }

    /** The names the screen reads: the window start and the selected group. */
    @JvmField val startTime: Long = windowStart
    /**
     * These derived fields, like empty above and keepGridVisible below, are body properties
     * computed once at construction and left out of equals. Empty requires loading to be false, so
     * a loading state is never empty, and a state with no channels at all is empty once loading
     * ends, because none on an empty list is true.
     */
    @JvmField val selectedGroupId: String? = selectedGroup

    /** A group filter or another day keeps the grid (and its header, to change the filter or the day) on screen while empty. */
    @JvmField val keepGridVisible: Boolean = selectedGroup != null || otherDay
}

/**
 * The guide view model's flatMapLatest transforms: kind 0 runs on each playlist or refresh request
 * (reloads the playlist's groups, and again on each change of its categories), kind 1 maps the playlist id to its guide state.
 */
class StatusFlowMapper(completion: Any?, private val owner: StatusHolder, private val kind: Int) : suspend (Any?) -> Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind) {
        // Kind 0 emits Unit for each reload; its effect is writing loading and groups into the
        // owner's holders.
        0 -> {
            // The value must be the Pair built by StatusCombiner; a null playlist gives an empty
            // flow, leaving groups as they were.
            val playlistId = (value as Pair<Any?, Any?>).first as Long?
            // Read again when the categories or the profile's view of them change (a sync after the playlist was picked).
            if (playlistId == null) emptyFlow() else owner.repository.observeLiveFilter(playlistId).flatMapLatest { filter ->
                createFlow(owner.settings.channelDao.db, false, GuideQueries.PROFILE_TABLES) { _: SQLiteConnection -> filter }
            }.map { filter ->
                owner.loadingState.value = true
                // loadingState is raised before the query and lowered after it; if the query
                // throws, the lowering line is not reached.
                owner.groups.value = GuideQueries.groups(owner.settings, playlistId, filter)
                owner.loadingState.value = false
            }
        }
        else -> {
            // Kind 1 expects a bare Long id or null, unlike kind 0's Pair.
            val playlistId = value as Long?
            if (playlistId == null) {
                // Without a playlist a single state with loading false and no channels is emitted,
                // which counts as empty.
                flowOf(StatusUiState(loading = false))
            } else {
                // Adding the programme and override tables means EPG imports and remapping also
                // re-run the rows query.
                val tables = GuideQueries.PROFILE_TABLES + arrayOf("epg_programmes", "epg_mapping_overrides")
                // The profile's view of the channels, again on each change of the tables.
                val changes = owner.repository.observeLiveFilter(playlistId).flatMapLatest { filter ->
                    createFlow(owner.settings.channelDao.db, false, tables) { _: SQLiteConnection -> filter }
                }
                // combine emits once all four flows have a value and again on any change; the
                // filter travels beside the triple as a Pair.
                combine(owner.dayStart, owner.groupSelection, owner.groups, changes) { start, group, groups, filter ->
                    Triple(start, group, groups) to filter
                }.mapLatest { (window, filter) ->
                    val (start, group, groups) = window
                    // mapLatest cancels a rows query still running when a newer window, group,
                    // group list or filter arrives. The window spans one day from start, so end is
                    // start plus 86,400,000 ms.
                    val rows = GuideQueries.rows(owner.settings, playlistId, group, start, start + DAY_MS, filter)
                    // otherDay compares start with windowAtNow at the moment of emission, so a
                    // later emission for the same start may set it differently once now has passed
                    // the next quarter hour.
                    StatusUiState(playlistId, groups, group, start, rows, false, start != windowAtNow())
                }
            }
        }
    }

    companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}

/**
 * The window start at now, as the view model starts and the header's Now sets it (PlayerCommandHandler's
 * NowEvent): thirty minutes back, floored to a quarter of an hour.
 */
fun windowAtNow(): Long {
    val step = 15 * 60 * 1000L
    // Example: at 14:52:10, minus 30 minutes gives 14:22:10, and subtracting the remainder modulo
    // 15 minutes floors it to 14:15:00.
    val current = System.currentTimeMillis() - 30 * 60 * 1000
    return current - current % step
}

/** Brings the guide's window back to now (the drawer's Guide opened again). */
fun StatusHolder.showNow() {
    // Setting dayStart feeds the combine in StatusFlowMapper's kind 1, which reads the rows for
    // the new window.
    dayStart.value = windowAtNow()
}

/** Kind 21, run once when the guide view model starts: a new playlist clears the group filter. */
class StatusLoadTask(private val kind: Int, completion: Any?, private val owner: StatusHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unit marks that no id has been seen yet, so the first id, even null, never clears the
        // selection; after that, only a change of id clears it.
        var previous: Any? = Unit
        owner.stateFlow.collect { playlistId ->
            if (previous != Unit && previous != playlistId) owner.groupSelection.value = null
            previous = playlistId
        }
    }
}

/**
 * The guide's reads: a playlist's live groups, and its channels with their programmes in a window;
 * both within the profile's view of its channels ([channelClause]).
 */
object GuideQueries {
    /** The tables the profile's view of the channels reads (a change shows again). */
    @JvmField val PROFILE_TABLES = arrayOf("live_channels", "categories", "hidden_channels", "locked_channels", "locked_categories")

    /**
     * The channels (live_channels l) the profile sees, as the given live queries (ChannelQuery)
     * keep them: not deleted, hidden or locked for the profile, and within [liveChannelClause];
     * with its arguments in placeholder order.
     */
    fun channelClause(filter: ProfileFilter): Pair<String, List<Any>> {
        // The profile's own clause is appended last, so its arguments follow the two profileId
        // values in placeholder order.
        val (profileSql, profileArgs) = filter.liveChannelClause()
        // Each NOT EXISTS binds the profile id once, which is why profileId appears twice at the
        // head of the list. The clause uses the alias l, so callers must name live_channels l.
        // Infix to binds more loosely than +, so the whole string and the whole argument list form
        // the pair.
        return "l.deletedAt IS NULL" +
            " AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)" +
            " AND NOT EXISTS(SELECT 1 FROM locked_channels lc WHERE lc.playlistId = l.playlistId AND lc.profileId = ? AND lc.streamId = l.streamId)" +
            profileSql to listOf<Any>(filter.profileId, filter.profileId) + profileArgs
    }

    /**
     * Long arguments are bound as integers and everything else as text through toString, starting
     * at the given 1-based index.
     */
    private fun SQLiteStatement.bindAll(from: Int, args: List<Any>) =
        args.forEachIndexed { i, a -> if (a is Long) bindLong(from + i, a) else bindText(from + i, a.toString()) }

    /** The live groups with a channel the profile sees. */
    suspend fun groups(cache: ChannelCache, playlistId: Long, filter: ProfileFilter): List<ChannelGroup> {
        // The clause sits inside the EXISTS on l, so a group is listed only if at least one of its
        // channels passes the profile's checks.
        val (visible, args) = channelClause(filter)
        return DbTransactions.runQuery(cache.channelDao.db, true, false) { c: SQLiteConnection ->
            c.prepare(
                "SELECT g.categoryId, g.name FROM categories g WHERE g.playlistId = ? AND g.type = 'live' " +
                    "AND EXISTS(SELECT 1 FROM live_channels l WHERE l.playlistId = g.playlistId AND l.categoryId = g.categoryId AND $visible) ORDER BY g.sortOrder"
            ).use { s ->
                s.bindLong(1, playlistId)
                // Placeholder 1 is the playlist id, so the clause's arguments start at 2.
                s.bindAll(2, args)
                // Rows come in the categories' sortOrder; an empty result gives an empty list.
                buildList { while (s.step()) add(ChannelGroup(s.getText(0), s.getText(1))) }
            }
        }
    }

    /** The stream ids of the playlist's channels the profile sees. */
    suspend fun visibleChannels(cache: ChannelCache, playlistId: Long, filter: ProfileFilter): Set<Long> {
        val (visible, args) = channelClause(filter)
        return DbTransactions.runQuery(cache.channelDao.db, true, false) { c: SQLiteConnection ->
            c.prepare("SELECT l.streamId FROM live_channels l WHERE l.playlistId = ? AND $visible").use { s ->
                s.bindLong(1, playlistId)
                s.bindAll(2, args)
                // A Set drops duplicate stream ids.
                buildSet { while (s.step()) add(s.getLong(0)) }
            }
        }
    }

    /**
     * Channels of a playlist (of one group, or all) in their order, each with the programmes
     * overlapping [start, end). Stored EPG times are seconds in the playlist's EPG time base; the
     * playlist's offset shifts them to wall-clock time. The user's EPG mapping overrides win.
     * Only the channels the profile sees ([channelClause]).
     */
    suspend fun rows(cache: ChannelCache, playlistId: Long, group: String?, start: Long, end: Long, filter: ProfileFilter): List<ChannelPrograms> {
        // The offset is read once, before the transaction, and applied both to the bound window
        // edges and to every returned time.
        val offsetMs = cache.epgOffsetMillis(playlistId)
        val (visible, args) = channelClause(filter)
        return DbTransactions.runQuery(cache.channelDao.db, true, false) { c: SQLiteConnection ->
            val channels = c.prepare(
                "SELECT l.streamId, l.name, l.logoUrl, COALESCE(o.epgChannelId, l.epgChannelId), l.hasCatchUp FROM live_channels l " +
                    "LEFT JOIN epg_mapping_overrides o ON o.playlistId = l.playlistId AND o.streamId = l.streamId " +
                    "WHERE l.playlistId = ? AND (? IS NULL OR l.categoryId = ?) AND $visible ORDER BY l.sortOrder, l.name"
            ).use { s ->
                s.bindLong(1, playlistId)
                // With no group, both group placeholders are null, so "? IS NULL" holds and every
                // category passes; otherwise the same id goes into both.
                if (group == null) { s.bindNull(2); s.bindNull(3) } else { s.bindText(2, group); s.bindText(3, group) }
                // Placeholders 1 to 3 are taken, so the visibility arguments start at 4.
                s.bindAll(4, args)
                // Each channel is collected as an untyped five-item list, and use closes this
                // statement before the programme statement is prepared; hasCatchUp is read as an
                // integer, and any non-zero value means true.
                buildList { while (s.step()) add(listOf(s.getLong(0), s.getText(1), s.textOrNull(2), s.textOrNull(3), s.getLong(4) != 0L)) }
            }
            // One prepared statement serves every channel and is reset before each rebinding.
            c.prepare(
                "SELECT title, description, category, startEpochSec, endEpochSec FROM epg_programmes " +
                    "WHERE playlistId = ? AND epgChannelId = ? AND startEpochSec < ? AND endEpochSec > ? ORDER BY startEpochSec"
            ).use { s ->
                channels.map { (id, name, logo, epg, catchup) ->
                    val programmes = if (epg == null) emptyList() else {
                        // reset rewinds the statement after the previous channel's rows, and the
                        // bindings below overwrite the old ones.
                        s.reset()
                        s.bindLong(1, playlistId)
                        s.bindText(2, epg as String)
                        // A programme overlaps the window when it starts before the window end and
                        // ends after the window start. Example: with an offset of 3,600,000 ms, a
                        // window end of 10,800,000 ms becomes 7,200 s in the stored time base.
                        s.bindLong(3, (end - offsetMs) / 1000L)
                        s.bindLong(4, (start - offsetMs) / 1000L)
                        buildList {
                            // Stored seconds go back to wall-clock milliseconds by multiplying by
                            // 1000 and adding the offset, the inverse of the bound values; rows
                            // arrive ordered by start.
                            while (s.step()) add(
                                ProgrammeInfo(s.getText(0), s.textOrNull(1), s.textOrNull(2), s.getLong(3) * 1000L + offsetMs, s.getLong(4) * 1000L + offsetMs)
                            )
                        }
                    }
                    // The stream id fills both id slots of ChannelId, and the effective EPG id,
                    // with the override first, becomes its key; a channel without an EPG id keeps
                    // an empty programme list.
                    ChannelPrograms(ChannelId(id as Long, playlistId, id, name as String, logo as String?, key = epg as String?, hasCatchup = catchup as Boolean), programmes)
                }
            }
        }
    }

    /**
     * isNull is checked first, so NULL columns come back as Kotlin null instead of going through
     * getText.
     */
    private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)
}
