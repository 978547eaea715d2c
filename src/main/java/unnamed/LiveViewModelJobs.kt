/*
 * Connects LiveViewModel to its data. v44 turns the active playlist id into the Live UI state read
 * from Room, and the focused channel into its now/next. t44 starts the view model's collectors and
 * follows the active playlist; c54 resolves a typed channel number, e54 fills the now/next cache
 * and x6 starts the mini preview. The cache map (model.cache.q.o) and model.awaitedIds are shared:
 * e54 writes the first and removes each finished id from the second, and t44 empties both when the
 * playlist changes. The small classes at the end are combine transforms and filters that the view
 * model chains into its flows.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

/*
 * The pieces LiveViewModel names by their R8 names: its services' members, its input and state
 * classes, and its flow mappings and jobs (each class's byte or int picks the body).
 */

/** LiveViewModel's feed: the settings, whose `o` is the active playlist id. */
typealias FeedSource = SettingsRepository

/** The settings' active playlist id flow (xq kind 19 turns it into a Long?). */
val SettingsRepository.o: Flow<Any?> get() = activePlaylistId

/** The active profile id flow. */
val SessionRepository.i: Flow<Any?> get() = activeProfileId()

/** Whether the device can afford the mini preview player (not a low-memory device). */
val DeviceCapabilities.e: Boolean get() = !lowMemory

/** The controller's current load key (each load returns the next one). */
val PlaybackController.h0: Long get() = loadCount

/** Stops and releases the playback. */
fun PlaybackController.m() = stopAndRelease()

/** The buffer preset the view model plays previews with. */
typealias BalanceMode = BufferProfile

/**
 * Lets q44(2047) reach LiveUiState's secondary constructor, which ignores the mask and yields the
 * all-default state.
 */
typealias q44 = LiveUiState

/**
 * The typed channel number ([a], PlayerCommandHandler's text: up to 7 digits). [b] (consumed) marks
 * a number that was already submitted: the next digit starts a new number.
 */
data class x45(@JvmField val a: String?, @JvmField val b: Boolean) {
    /**
     * Both fields copy the constructor values when the object is built, so a copy() with a new a
     * or b recomputes them.
     */
    @JvmField val text: String? = a
    @JvmField val consumed: Boolean = b
}

/** The now/next cache of the channel list: stream id -> the channel's guide (ChannelEpg?). */
class yd7 {
    @JvmField val q = Entries()

    class Entries {
        // ConcurrentHashMap tolerates e54's puts and t44's clear from separate coroutines, but it
        // rejects null values, so a writer must skip a null guide, as e54 does.
        @JvmField val o: MutableMap<Long, Any?> = ConcurrentHashMap()
    }
}

/** A channel row as the view model hands it on (its id is the stream id). */
fun ChannelWithFavorite.toChannelId(): ChannelId = ChannelId(
    channel.streamId, channel.playlistId, channel.streamId, channel.name ?: "", channel.logoUrl, channel.number,
    channel.epgChannelId, channel.hasCatchUp,
)

/** A provider category of the Live category column ([key]: its category id). */
data class ProgrammeItem(@JvmField val key: String, @JvmField val title: String)

/** A custom channel group of the profile (its key is "__group_<id>"). */
data class GroupItem(@JvmField val id: Long, @JvmField val title: String)

/**
 * Takes exactly one argument, the profile id for h.profileId. Each query binds it after its own
 * earlier arguments and before the filter clause's arguments, because that clause is appended
 * directly behind this text.
 */
private const val VISIBLE_CHANNEL = "l.deletedAt IS NULL AND NOT EXISTS(SELECT 1 FROM hidden_channels h WHERE h.playlistId = l.playlistId AND h.profileId = ? AND h.streamId = l.streamId)"

/**
 * The Live category column of a playlist for a profile, again on every change of its tables: the
 * provider's live categories and the profile's custom groups in their order, the visible channels,
 * the favourites, the channels with catch-up, the hidden and the recent ones; within the profile's
 * [filter] (a kids profile: its allowed categories; locked and adult categories only while the PIN
 * unlocked).
 */
fun RoomDatabase.observeLiveState(playlistId: Long, profileId: Long, filter: ProfileFilter): Flow<LiveUiState> =
    createFlow(this, false, arrayOf("live_channels", "categories", "locked_categories", "custom_groups", "favorites", "hidden_channels", "recent_channels")) { c ->
        val (visible, visibleArgs) = filter.liveChannelClause()
        // Binds each Long as an integer and anything else as its toString text, at 1-based
        // positions (hence i + 1). COUNT(*) always yields one row, so a single step is enough
        // before column 0 is read.
        fun count(sql: String, vararg args: Any): Int = c.prepare(sql).use { st ->
            args.forEachIndexed { i, a -> if (a is Long) st.bindLong(i + 1, a) else st.bindText(i + 1, a.toString()) }
            st.step()
            st.getLong(0).toInt()
        }
        // The second placeholder takes the profile's access flag, and adult categories pass only
        // when it is 1. A restricted profile then keeps only its allowed ids, so an allowed set of
        // {"5"} leaves just category "5".
        val categories = c.prepare("SELECT categoryId, name FROM categories WHERE playlistId = ? AND type = 'live' AND (? = 1 OR isAdult = 0) ORDER BY sortOrder").use { st ->
            st.bindLong(1, playlistId)
            st.bindLong(2, filter.accessFlag.toLong())
            buildList { while (st.step()) add(ProgrammeItem(st.getText(0), st.getText(1))) }
        }.filter { !filter.restricted || it.key in filter.allowedCategoryIds }
        // Custom groups are filtered neither by the profile filter nor by the adult flag; they
        // follow their own sortOrder.
        val groups = c.prepare("SELECT groupId, name FROM custom_groups WHERE playlistId = ? AND profileId = ? ORDER BY sortOrder").use { st ->
            st.bindLong(1, playlistId)
            st.bindLong(2, profileId)
            buildList { while (st.step()) add(GroupItem(st.getLong(0), st.getText(1))) }
        }
        // Argument order follows placeholder order. The favourites count binds playlistId,
        // profileId for f.profileId, profileId again for the hidden-channel check, then the
        // filter's arguments. The hidden and recent counts skip the visibility rules, and
        // selectedCategoryId stays null here until v44 fills it in.
        LiveUiState(
            categories = categories,
            groups = groups,
            allCount = count("SELECT COUNT(*) FROM live_channels l WHERE l.playlistId = ? AND $VISIBLE_CHANNEL$visible", playlistId, profileId, *visibleArgs.toTypedArray()),
            favoritesCount = count("SELECT COUNT(*) FROM favorites f INNER JOIN live_channels l ON l.playlistId = f.playlistId AND l.streamId = f.streamId WHERE f.playlistId = ? AND f.profileId = ? AND $VISIBLE_CHANNEL$visible", playlistId, profileId, profileId, *visibleArgs.toTypedArray()),
            catchupCount = count("SELECT COUNT(*) FROM live_channels l WHERE l.playlistId = ? AND l.hasCatchUp != 0 AND $VISIBLE_CHANNEL$visible", playlistId, profileId, *visibleArgs.toTypedArray()),
            hiddenCount = count("SELECT COUNT(*) FROM hidden_channels WHERE playlistId = ? AND profileId = ?", playlistId, profileId),
            recentCount = count("SELECT COUNT(*) FROM recent_channels WHERE playlistId = ? AND profileId = ?", playlistId, profileId),
            sourceId = playlistId,
            initialized = true,
        )
    }

/**
 * LiveViewModel's flow mappings (flatMapLatest over their upstream). Kind 1: the Live UI state of
 * the active playlist for the active profile (observeLiveState; with no playlist, an empty state
 * marked initialized), its selected category the last one the user picked (groupSelections).
 * Kind 8: the now/next of the focused channel (the selection and the reload count as a pair) from
 * the guide cache, for the info pane. The other kinds (2-10) map upstreams no file describes; they
 * emit nothing, so their states keep their initial values.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class v44(private val kind: Byte, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val model: LiveViewModel) : suspend (Any?) -> Flow<Any?> {
    /**
     * Kinds without a branch return emptyFlow, which completes without emitting.
     */
    override suspend fun invoke(value: Any?): Flow<Any?> = when (kind.toInt()) {
        // combine emits only once each input has a value, so the onStart null lets the state
        // appear before any category is picked. flatMapLatest drops the previous database flow
        // whenever the profile filter changes, so the counts never mix two filters.
        1 -> {
            // The upstream value must be a Long or null; anything else fails the cast.
            val playlistId = value as Long?
            if (playlistId == null) {
                // initialized = true sets loadStatus to DONE, so the screen shows its empty state
                // instead of loading.
                flowOf(LiveUiState(initialized = true))
            } else {
                // The selected category is the last one picked (none at first: all channels).
                combine(
                    model.channelRepository.observeLiveFilter(playlistId).flatMapLatest { view ->
                        model.archiveContext.channels.database.observeLiveState(playlistId, view.profileId, view)
                    },
                    model.groupSelections.onStart { emit(null) },
                ) { state, key -> state.copy(selectedCategoryId = key as String?) }
            }
        }
        // The pair's second half, the reload count, is not read here. A new pair still makes
        // flatMapLatest cancel an unfinished fetch and start again.
        8 -> when (val channel = (value as Pair<*, *>).first as ChannelId?) {
            // With no focused channel the flow emits a single null.
            null -> flowOf(null)
            else -> flow { emit(model.suspendableSource.fetchPrograms(channel.sourceId, channel.channelId)) }
        }
        else -> emptyFlow()
    }
}

/**
 * The jobs LiveViewModel starts when created: DelayedActionRunner's collectors (kind 0 the settled
 * search text, 1 the selection restarting the preview timer, 2 the channel list restarting the
 * prefetch timer, 3 the per-list flow). Kind 0 also follows the active playlist:
 * [LiveViewModel.activeId] (what prefetch requests for), with the now/next cache emptied on a change.
 */
class t44(private val kind: Byte, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val model: LiveViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // collect suspends until the source ends, so runner 0 is started in a child coroutine
        // first to run alongside it.
        if (kind.toInt() == 0) {
            scope.launch { model.DelayedActionRunner(0) }
            model.source.collect { id ->
                if (model.activeId != id) {
                    // On a playlist change, both the cached guides and the pending ids are
                    // dropped. Guides of the old playlist are then no longer served, and their ids
                    // can be requested again.
                    model.cache.q.o.clear()
                    model.awaitedIds.clear()
                }
                // Assigned after the comparison; the value must be a Long or null.
                model.activeId = id as Long?
            }
        } else {
            // Any other kind runs its runner in this coroutine and suspends for as long as the
            // runner does.
            model.DelayedActionRunner(kind)
        }
        return Unit
    }
}

/**
 * Jumps to a typed channel number: the channel with that number in the selected category (the
 * whole playlist when none has it) becomes the play request and the input is cleared; with no such
 * channel the input stays, marked consumed.
 */
class c54(
    private val model: LiveViewModel,
    private val playlistId: Long,
    private val number: Int,
    private val digits: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Reads the state's current value, so the category is whichever one is selected when the
        // number is submitted; null means all channels.
        val category = (model.summary.o.value as LiveUiState).selectedCategoryId
        val row = model.channelRepository.resolveChannel(playlistId, number, category)
        if (row == null) {
            // Typed "12" with no match leaves x45("12", true), so the next digit starts a new
            // number.
            model._input.value = x45(digits, true)
        } else {
            // Clears the typed digits, then publishes the row as a ChannelId whose id is the
            // stream id.
            model._input.value = null
            model._result.value = row.toChannelId()
        }
        return Unit
    }
}

/** Loads the guide of the requested stream ids into the now/next cache, one at a time. */
class e54(
    private val ids: List<Any?>,
    private val model: LiveViewModel,
    private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Sequential: each id's fetch is awaited before the next one starts.
        for (id in ids) {
            // Ids may arrive as Int or Long; Number.toLong accepts both.
            val streamId = (id as Number).toLong()
            try {
                // A null guide isn't stored, as the ConcurrentHashMap requires, and that id stays
                // uncached.
                model.suspendableSource.fetchPrograms(playlistId, streamId)?.let { model.cache.q.o[streamId] = it }
            } finally {
                // finally also runs on failure and on cancellation, so an id never stays marked as
                // awaited. An exception still propagates, and the remaining ids are not fetched.
                model.awaitedIds.remove(streamId)
            }
        }
        return Unit
    }
}

/** The mini preview (kind 11): resolves the channel's stream and plays it; the load key is kept as owned (no preview when it can't be resolved). */
class x6(
    private val model: LiveViewModel,
    private val channel: ChannelId,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // With the feature disabled, nothing is resolved or loaded.
        if (model.featureDisabled) return Unit
        // A channel whose stream can't be resolved (locked, rejected URL, no credentials) gets no
        // preview; cancellation still ends the job.
        val stream = try {
            // The result must be a StreamResult; any other type throws ClassCastException, which
            // the generic branch below turns into no preview.
            model.channelRepository.resolveUrl(channel.sourceId, channel.channelId, null) as StreamResult
        } catch (e: kotlinx.coroutines.CancellationException) {
            // CancellationException is itself an Exception, so it has to be caught and rethrown
            // here before the generic branch can swallow it.
            throw e
        } catch (e: Exception) {
            // Returns without touching ownedPlaybackId or playingChannel, so their previous values
            // stay.
            return Unit
        }
        // Loads as a LIVE stream from position 0 and keeps the returned load key. Since each load
        // returns the next key, any later load makes h0 differ from it.
        model.ownedPlaybackId = model.playbackController.load(stream, 0L, true, StreamType.LIVE, null)
        // playingChannel is set only after load has returned.
        model.playingChannel.value = channel
        return Unit
    }
}

/** LiveViewModel's lazy value (kind 0): nothing in the code reads it; it holds null. */
class r44(@Suppress("UNUSED_PARAMETER") model: LiveViewModel, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any? {
    /**
     * Every call returns null and computes nothing.
     */
    override fun invoke(): Any? = null
}

/** A flow block (v91) that emits nothing: the third input of the catch-up ids' combine, read nowhere else. */
class l54(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : suspend (FlowCollector<Any?>) -> Any? {
    /**
     * Returns at once without calling emit, so the flow completes empty.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>): Any? = Unit
}

/** combine's transform of three values: the three as a Triple. */
class m54(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (Any?, Any?, Any?) -> Any? {
    /**
     * Keeps combine's input order: the first input becomes the Triple's first.
     */
    override suspend fun invoke(a: Any?, b: Any?, c: Any?): Any? = Triple(a, b, c)
}

/** combine's transform of two values: the pair (kind 1). */
class x5(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : suspend (Any?, Any?) -> Any? {
    /**
     * The first input becomes the Pair's first, the second its second.
     */
    override suspend fun invoke(a: Any?, b: Any?): Any? = Pair(a, b)
}

/** combine's transform of the selected channel and its loaded details: the details while they are the selected channel's. */
class xt2(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : suspend (Any?, Any?) -> Any? {
    /**
     * A null selection gives null even if details were loaded; otherwise the details pass through
     * unchanged.
     */
    override suspend fun invoke(selected: Any?, details: Any?): Any? = if (selected == null) null else details
}

/** combine's transform of the source and the filter: the pair (kind 1). */
class am2(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : suspend (Any?, Any?) -> Any? {
    /**
     * Same pairing as x5: the source first, then the filter.
     */
    override suspend fun invoke(a: Any?, b: Any?): Any? = Pair(a, b)
}

/** The settled channel search query (kind 2): trimmed. */
fun hd1(flow: Flow<Any?>, @Suppress("UNUSED_PARAMETER") model: LiveViewModel, @Suppress("UNUSED_PARAMETER") kind: Byte): Flow<Any?> =
    flow.map { (it as String?)?.trim() }

/** The values the predicate keeps. */
fun qp1(flow: Flow<Any?>, predicate: tq3): Flow<Any?> = flow.filter { predicate.test(it) }

/** The settled query's predicate (kind 2): a query with text. */
class tq3(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    /**
     * Both null and "" fail. After hd1's trim, a query of only spaces becomes "" and is dropped as
     * well.
     */
    fun test(value: Any?): Boolean = !(value as String?).isNullOrEmpty()
}

/** LiveViewModel's second settings service: the active profile's settings. */
typealias SettingsRepository2 = ProfileSettings
