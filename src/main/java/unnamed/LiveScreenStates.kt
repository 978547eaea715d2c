/*
 * Data holders and Room queries behind the Live screen's channel column and quick menu. Each
 * observe function wraps a raw SQL read in createFlow, which re-runs the block whenever one of the
 * listed tables changes and emits the new result. observeChannelPage turns a category key into one
 * of seven queries and appends the profile's clause from liveChannelClause, binding both argument
 * lists in placeholder order. ChannelPages carries the rows into composition through
 * PagingHelpers.collectPages, and QuickMenuState gathers one channel's per-profile flags for the
 * quick menu.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The states the Live screen (LiveScreenKt) reads off LiveViewModel under its own names, and the
 * queries behind the channel column.
 */

/** A channel state the channel column and the mini preview collect (ChannelId?). */
interface LiveStatus : StateFlow<Any?>

/** A writable [LiveStatus] over a MutableStateFlow (the focused, the playing channel). */
class LiveStatusFlow(@JvmField val flow: MutableStateFlow<Any?>) : LiveStatus, MutableStateFlow<Any?> by flow {
    /** The value setter as PlayerCommandHandler calls it (StateFlowImpl.updateState(null, value)). */
    fun updateState(@Suppress("UNUSED_PARAMETER") expected: Any?, value: Any?) { flow.value = value }
}

/** The Live category key the channel column follows (GroupFocused, GroupSelected). */
data class GroupFilter(@JvmField val groupId: String?)

/** The quick menu (long press) of [channel]: its custom groups and flags for the profile. */
data class QuickMenuState(
    @JvmField val channel: ChannelId,
    @JvmField val groupIds: Set<Long>,
    @JvmField val favorite: Boolean,
    @JvmField val hidden: Boolean,
    @JvmField val locked: Boolean,
    /** The playlist asks for the PIN (ChannelRepository.togglePinRequired). */
    @JvmField val pinned: Boolean,
)

/** The channels of the selected category as the channel column shows them. */
class ChannelPages(@JvmField val items: List<ChannelId>) : GroupFilterState {
    val itemCount: Int get() = items.size
    /**
     * An index outside the list yields null instead of throwing.
     */
    operator fun get(index: Int): ChannelId? = items.getOrNull(index)
}

/** The channel list's scroll position kept across recreations of the screen. */
data class ScrollPosition(@JvmField val index: Int, @JvmField val offset: Int)

/**
 * The collected state's value is cast to a non-null ChannelPages. The flow's initial value and
 * every emission must therefore be a ChannelPages, and a null would throw.
 */
object PagingHelpers {
    /** The channel list flow as composition state. */
    @JvmStatic fun collectPages(flow: Any?, composer: Any?): ChannelPages =
        ComposeOps.collectAsState(flow, composer).getValue() as ChannelPages
}

/**
 * Keeps rows that are not soft-deleted and not hidden by the profile. Its single placeholder takes
 * the profile id, which is why queries that use it put profileId after their own arguments.
 */
private const val VISIBLE = "l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)"
/**
 * observeChannelPage reads these columns by position, 0 streamId through 6 hasCatchUp, so
 * reordering them shifts every getter.
 */
private const val COLUMNS = "l.streamId, l.playlistId, l.name, l.logoUrl, l.number, l.epgChannelId, l.hasCatchUp"

/**
 * The profile's view of the live categories ([ProfileFilter]) as a condition on live_channels l, in
 * the given live queries' clauses (ChannelRepository2, SearchResultsLoader, ChannelQuery): a kids
 * profile keeps its allowed categories, the categories the profile locked and adult categories stay
 * out unless the PIN unlocked the session; with its arguments in placeholder order.
 */
fun ProfileFilter.liveChannelClause(): Pair<String, List<Any>> {
    val sql = StringBuilder()
    // A restricted profile adds one placeholder per allowed category. Without a restriction,
    // neither the IN clause nor its arguments appear.
    if (restricted) {
        sql.append(" AND l.categoryId IN (")
        appendPlaceholders(sql, categoryIds.size)
        sql.append(")")
    }
    // When the access flag binds as 1 the first test is true and locked categories stay.
    // Otherwise, rows in a live category the profile locked are dropped.
    sql.append(" AND (? = 1 OR NOT EXISTS(SELECT 1 FROM locked_categories t WHERE t.profileId = ? AND t.playlistId = l.playlistId AND t.type = 'live' AND t.categoryId = l.categoryId))")
    // Adult categories use the same pattern with the same flag, so a single flag value of 1 lets
    // both locked and adult categories through.
    sql.append(" AND (? = 1 OR NOT EXISTS(SELECT 1 FROM categories c WHERE c.playlistId = l.playlistId AND c.type = 'live' AND c.categoryId = l.categoryId AND c.isAdult = 1))")
    // The arguments follow placeholder order: the category ids (only when restricted), then flag,
    // profile id and flag. Example: restricted to categories 3 and 9, with flag 0 and profile 2,
    // gives [3, 9, 0, 2, 0].
    return sql.toString() to (if (restricted) categoryIds else emptyList<Any>()) + listOf(accessFlag.toLong(), profileId, accessFlag.toLong())
}

/**
 * The channels of a Live category key for a profile, again on every change of their tables:
 * __all__, __favorites__, __catchup__, __hidden__, __recent__ (latest first), __group_<id> (a
 * custom group in its order), else a provider category id; within the profile's [filter].
 */
fun RoomDatabase.observeChannelPage(playlistId: Long, profileId: Long, key: String, filter: ProfileFilter): Flow<ChannelPages> =
    createFlow(this, false, arrayOf("live_channels", "categories", "locked_categories", "favorites", "hidden_channels", "recent_channels", "group_members")) { c ->
        val (visible, visibleArgs) = filter.liveChannelClause()
        // Each branch pairs its SQL with the arguments for the placeholders before the profile
        // clause, and visibleArgs follow them, matching the text. Example: provider category "12"
        // on playlist 4 for profile 2, unrestricted, with flag 0, binds 4, "12", 2, then 0, 2, 0.
        val (sql, args) = when {
            key == "__all__" -> "SELECT $COLUMNS FROM live_channels l WHERE l.playlistId = ? AND $VISIBLE$visible ORDER BY l.sortOrder" to listOf<Any>(playlistId, profileId)
            key == "__favorites__" -> "SELECT $COLUMNS FROM live_channels l INNER JOIN favorites f ON f.playlistId = l.playlistId AND f.streamId = l.streamId WHERE l.playlistId = ? AND f.profileId = ? AND $VISIBLE$visible ORDER BY l.sortOrder" to listOf<Any>(playlistId, profileId, profileId)
            key == "__catchup__" -> "SELECT $COLUMNS FROM live_channels l WHERE l.playlistId = ? AND l.hasCatchUp != 0 AND $VISIBLE$visible ORDER BY l.sortOrder" to listOf<Any>(playlistId, profileId)
            // Hidden lists exactly the channels that VISIBLE would drop, so this branch leaves
            // VISIBLE out and keeps only the deleted test. Its profile id binds to h.profileId.
            key == "__hidden__" -> "SELECT $COLUMNS FROM live_channels l INNER JOIN hidden_channels h ON h.playlistId = l.playlistId AND h.streamId = l.streamId WHERE l.playlistId = ? AND h.profileId = ? AND l.deletedAt IS NULL$visible ORDER BY l.sortOrder" to listOf<Any>(playlistId, profileId)
            // Recent is ordered by watch time, newest first, instead of by the playlist's
            // sortOrder.
            key == "__recent__" -> "SELECT $COLUMNS FROM live_channels l INNER JOIN recent_channels r ON r.playlistId = l.playlistId AND r.streamId = l.streamId WHERE l.playlistId = ? AND r.profileId = ? AND $VISIBLE$visible ORDER BY r.watchedAt DESC" to listOf<Any>(playlistId, profileId, profileId)
            // A custom-group key carries the group id after the prefix, and a non-numeric rest
            // binds -1 instead of throwing. Rows follow the group's own sortOrder.
            key.startsWith("__group_") -> "SELECT $COLUMNS FROM live_channels l INNER JOIN group_members g ON g.playlistId = l.playlistId AND g.streamId = l.streamId WHERE g.groupId = ? AND l.playlistId = ? AND $VISIBLE$visible ORDER BY g.sortOrder" to listOf<Any>(key.removePrefix("__group_").toLongOrNull() ?: -1L, playlistId, profileId)
            else -> "SELECT $COLUMNS FROM live_channels l WHERE l.playlistId = ? AND l.categoryId = ? AND $VISIBLE$visible ORDER BY l.sortOrder" to listOf<Any>(playlistId, key, profileId)
        }
        // Long arguments bind as integers and everything else binds as text through toString, so
        // an argument of any other numeric type is compared as text.
        c.prepare(sql).use { st ->
            (args + visibleArgs).forEachIndexed { i, a -> if (a is Long) st.bindLong(i + 1, a) else st.bindText(i + 1, a.toString()) }
            ChannelPages(buildList {
                while (st.step()) {
                    // Columns 2 to 5 may be NULL. A null name becomes the empty string and the
                    // others stay null; any non-zero hasCatchUp maps to true.
                    add(
                        ChannelId(
                            st.getLong(0), st.getLong(1), st.getLong(0), if (st.isNull(2)) "" else st.getText(2),
                            if (st.isNull(3)) null else st.getText(3), if (st.isNull(4)) null else st.getLong(4).toInt(),
                            if (st.isNull(5)) null else st.getText(5), st.getLong(6) != 0L,
                        )
                    )
                }
            })
        }
    }

/** The stream ids of a playlist's channels with catch-up (the channel rows' archive mark). */
fun RoomDatabase.observeCatchupIds(playlistId: Long): Flow<Set<Long>> =
    createFlow(this, false, arrayOf("live_channels")) { c ->
        c.prepare("SELECT streamId FROM live_channels WHERE playlistId = ? AND hasCatchUp != 0 AND deletedAt IS NULL").use { st ->
            st.bindLong(1, playlistId)
            // The result is a set, so it only tells whether a stream id has catch-up, whatever the
            // row count.
            buildSet { while (st.step()) add(st.getLong(0)) }
        }
    }

/** The quick menu's flags of one channel for a profile (favourite, hidden, locked, its groups). */
fun RoomDatabase.observeMenuState(channel: ChannelId, profileId: Long, pinned: Boolean): Flow<QuickMenuState> =
    createFlow(this, false, arrayOf("favorites", "hidden_channels", "locked_channels", "group_members")) { c ->
        fun exists(table: String): Boolean =
            c.prepare("SELECT 1 FROM $table WHERE playlistId = ? AND profileId = ? AND streamId = ? LIMIT 1").use { st ->
                st.bindLong(1, channel.sourceId)
                st.bindLong(2, profileId)
                st.bindLong(3, channel.channelId)
                // With LIMIT 1, step returns true only when a matching row exists, and that is the
                // answer exists gives.
                st.step()
            }
        // The join on custom_groups counts only groups owned by this profile, so memberships in
        // other profiles' groups are ignored.
        val groups = c.prepare("SELECT g.groupId FROM group_members g INNER JOIN custom_groups cg ON cg.groupId = g.groupId WHERE g.playlistId = ? AND g.streamId = ? AND cg.profileId = ?").use { st ->
            st.bindLong(1, channel.sourceId)
            st.bindLong(2, channel.channelId)
            st.bindLong(3, profileId)
            buildSet { while (st.step()) add(st.getLong(0)) }
        }
        // pinned comes from the caller rather than from a query, so changing it alone does not
        // re-emit this flow. The three existence checks run again on every re-query.
        QuickMenuState(channel, groups, exists("favorites"), exists("hidden_channels"), exists("locked_channels"), pinned)
    }
