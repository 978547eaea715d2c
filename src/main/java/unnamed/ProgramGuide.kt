/*
 * Holds the guide cache's data types and the two loads that fill it. ArchiveRangeLoad reads the
 * local guide for one channel around a given time, and ChannelGuideFetch asks the playlist's
 * provider for a short guide. Both run as a GuideLoad through GuideFlows.runIn. EpgBuilder picks
 * the programme on air and the next one from a loaded list, and CacheEntry judges whether cached
 * programmes are still fresh.
 */
package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

// ProgramGuideCache's types: the now/next of a channel, the cached entries and the two loads (the
// local guide, epg_programmes; the provider's short EPG).

/** A channel in the guide cache: (playlistId, streamId). */
typealias GuideKey = Pair<Long, Long>

/** One programme as the live screen shows it, times in epoch ms. */
class ProgrammeSlot(@JvmField val startMs: Long, @JvmField val endMs: Long, @JvmField val title: String)

/** A channel's programme now and the next one, with the loaded [programmes] they were picked from (by start). */
class NowNextPair(
    @JvmField val streamId: Long,
    @JvmField val now: ProgrammeSlot?,
    @JvmField val next: ProgrammeSlot?,
    @JvmField val programmes: List<ProgrammeSlot> = emptyList(),
)

object EpgBuilder {
    /** Now: the slot running at [timeMs]; next: the first starting after it (or after [timeMs]). Null when neither. */
    fun of(streamId: Long, timeMs: Long, items: List<ProgrammeSlot>): NowNextPair? {
        val sorted = items.sortedBy { it.startMs }
        // Start is inclusive and end exclusive: with slots 10–20 and 20–30, time 20 picks 20–30 as
        // now.
        val now = sorted.firstOrNull { it.startMs <= timeMs && timeMs < it.endMs }
        // Next starts no earlier than now's end, or than timeMs when nothing is on air. Slots
        // 10–20 and 30–40 at time 25 give no now and 30–40 as next. A slot overlapping now's end
        // is skipped.
        val next = sorted.firstOrNull { it.startMs >= (now?.endMs ?: timeMs) && it !== now }
        if (now == null && next == null) return null
        return NowNextPair(streamId, now, next, sorted)
    }
}

/** Programmes cached at [createdAt] for [ttlMs]. */
class CacheEntry(val createdAt: Long, val ttlMs: Long, val items: List<ProgrammeSlot>) {
    /**
     * Fresh strictly before createdAt + ttlMs: created at 1000 with a ttl of 500, it is fresh at
     * 1499 and stale at 1500.
     */
    fun isFresh(now: Long): Boolean = now - createdAt < ttlMs
}

/** A load run in another context (the guide's IO context or the cache's scope). */
interface GuideLoad<T> {
    suspend fun load(): T
}

object GuideFlows {
    fun newVersion(initial: Long): MutableStateFlow<Long> = MutableStateFlow(initial)

    /**
     * The overload taking a scope drops that scope's Job from the context. The block then runs on
     * the scope's dispatcher yet stays a child of the caller's job and is cancelled with it.
     */
    suspend fun <T> runIn(context: CoroutineContext, block: GuideLoad<T>): T = withContext(context) { block.load() }

    /** On the scope's dispatcher, as a child of the caller. */
    suspend fun <T> runIn(scope: CoroutineScope, block: GuideLoad<T>): T = runIn(scope.coroutineContext.minusKey(Job), block)
}

/** StateFlow's own update with no expected value: sets [value]. */
fun <T> MutableStateFlow<T>.update(@Suppress("UNUSED_PARAMETER") expected: Any?, value: T) {
    this.value = value
}

/**
 * The local guide around [timeMs]: the channel's programmes (by its EPG id, an override first) that
 * end within its catch-up days before it or later: the archive up to the one on air, and the next 3.
 * Null when the channel has no EPG id or the guide holds nothing for it, so the provider is asked.
 */
class ArchiveRangeLoad(
    private val playlistId: Long,
    private val streamId: Long,
    private val timeMs: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val context: ArchiveContext,
) : GuideLoad<List<ProgrammeSlot>?> {
    /**
     * Reads on one connection, read-only and outside a transaction.
     */
    override suspend fun load(): List<ProgrammeSlot>? = performSuspending(context.hub.database, true, false) { connection: SQLiteConnection ->
        var archiveDays = 0L
        // COALESCE prefers the override's EPG id, and the LEFT JOIN keeps channels that have no
        // override.
        val epgId = connection.prepare(
            "SELECT COALESCE(o.epgChannelId, c.epgChannelId), c.catchUpDays FROM live_channels c LEFT JOIN epg_mapping_overrides o " +
                "ON o.playlistId = c.playlistId AND o.streamId = c.streamId WHERE c.playlistId = ? AND c.streamId = ?"
        ).use { st ->
            st.bindLong(1, playlistId)
            st.bindLong(2, streamId)
            // A missing channel or a null EPG id gives null and leaves archiveDays at 0; otherwise
            // the catch-up days come from the same row.
            if (st.step() && !st.isNull(0)) st.getText(0).also { archiveDays = st.getLong(1) } else null
        }
        if (epgId.isNullOrEmpty()) return@performSuspending null
        val slots = connection.prepare(
            "SELECT startEpochSec, endEpochSec, title FROM epg_programmes WHERE playlistId = ? AND epgChannelId = ? " +
                "AND endEpochSec > ? ORDER BY startEpochSec"
        ).use { st ->
            st.bindLong(1, playlistId)
            st.bindText(2, epgId)
            // The cutoff is in seconds. timeMs 1,000,000,000 with 2 catch-up days gives 1,000,000
            // − 172,800 = 827,200, so programmes that ended by then are not read.
            st.bindLong(3, timeMs / 1000L - archiveDays * 86400L)
            buildList { while (st.step()) add(ProgrammeSlot(st.getLong(0) * 1000L, st.getLong(1) * 1000L, st.getText(2))) }
        }
        // Everything already started is kept (the archive and the one on air), followed by at most
        // three that start later. With five ahead, two are dropped, and no rows at all give null.
        val (started, upcoming) = slots.partition { it.startMs <= timeMs }
        (started + upcoming.take(3)).ifEmpty { null }
    }
}

/**
 * The provider's short EPG of a channel (times in epoch seconds): Xtream get_short_epg (4 items) or
 * a Stalker portal's itv/get_short_epg through the resolver's session; an M3U playlist has none.
 */
class ChannelGuideFetch(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val playlistId: Long,
    private val streamId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val owner: ProgramGuideCache,
) : GuideLoad<List<EpgProgram>> {
    /**
     * The playlist's type picks the source; an unknown playlist or any other type yields an empty
     * list.
     */
    override suspend fun load(): List<EpgProgram> = when (owner.dispatcher.fetchEntry(playlistId)?.type) {
        "XTREAM" -> {
            val record = owner.settings.getOrFetchEntry(playlistId) ?: return emptyList()
            // Uses the URL at activeHostIndex, then the first one; a playlist with no URL yields
            // an empty list.
            val server = record.urls.getOrNull(record.activeHostIndex) ?: record.urls.firstOrNull() ?: return emptyList()
            owner.api.getShortEpg(server, record.username, record.password, record.userAgent, streamId, 4)
        }
        "STALKER" -> {
            val resolver = owner.logger.get() as ChannelResolver
            val portal = resolver.config.getStalkerEntry(playlistId)
            // The portal call runs with the resolver's session token, and its items are mapped to
            // EpgProgram keeping start, end, title and description.
            resolver.withSession(portal) { token ->
                resolver.portalClient.getShortEpg(portal.baseUrl, token, portal.macAddress, portal.serial, portal.deviceId, null, streamId)
            }.map { EpgProgram(it.startUnix, it.endUnix, it.title, it.description) }
        }
        else -> emptyList()
    }
}
