/*
 * Keeps an in-memory map of programme slots per playlist and stream key, with a lifetime on each
 * entry, and builds results from it through EpgBuilder. fetchPrograms tries a fresh cache entry
 * first. It then tries an archive load on cache.ioContext, and then a ChannelGuideFetch run in
 * scope, storing whichever succeeds and raising versionState by one. fetchRange reads the archive
 * for any given time and falls back to cached items without writing to the map. Failures other
 * than cancellation are logged by exception class name and treated as missing data.
 */
package unnamed

import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
// The container's types under this file's names (ServiceFactory case 53).
import unnamed.LazyService as RangeRequester
import kotlinx.coroutines.CoroutineScope as ChannelFetchFlow
import unnamed.GuideKey as ValueHolder
import unnamed.GuideFlows as LogHolder
import unnamed.NowNextPair as ChannelEpg

/**
 * Caches programme info per channel with a TTL.
 *
 * [version] is bumped each time a fresh entry is stored.
 */
class ProgramGuideCache(
    val dispatcher: PlaylistCache,
    val cache: ArchiveContext,
    val api: XtreamApiClient,
    val settings: PlaylistCache,
    val logger: RangeRequester,
    val scope: ChannelFetchFlow,
) {
    /**
     * Before each insert, the whole map is cleared if it already holds 500 or more keys; expired
     * entries otherwise stay and are only skipped on read.
     */
    val entries = ConcurrentHashMap<ValueHolder, CacheEntry>()
    /**
     * Starts at 0 and gains one for each entry stored by fetchPrograms.
     */
    val versionState = LogHolder.newVersion(0L)
    val version = versionState

    /** Load programmes for a time range, falling back to the cached items. */
    suspend fun fetchRange(
        playlistId: Long,
        streamId: Long,
        timeMillis: Long,
    ): ChannelEpg? {
        // Archive data wins here, and a null or failed archive load falls through to the cached
        // items.
        val archived: List<ProgrammeSlot>? = try {
            LogHolder.runIn(cache.ioContext, ArchiveRangeLoad(playlistId, streamId, timeMillis, null, cache))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            null
        }
        if (archived != null) {
            return EpgBuilder.of(streamId, timeMillis, archived)
        }
        val cached = entries[ValueHolder(playlistId, streamId)]?.items
        // With no entry, EpgBuilder gets an empty list; freshness is not checked here, so an
        // expired entry's items are still used.
        return EpgBuilder.of(streamId, timeMillis, cached ?: emptyList())
    }

    /** Return cached entry or fetch it. */
    suspend fun fetchPrograms(
        playlistId: Long,
        streamId: Long,
    ): ChannelEpg? {
        getCachedEntry(playlistId, streamId)?.let { return it } // hit
        // One timestamp serves as the archive query time, the entry's start time and the time of
        // the built result.
        val now = System.currentTimeMillis()

        val archived: List<ProgrammeSlot>? = try {
            LogHolder.runIn(cache.ioContext, ArchiveRangeLoad(playlistId, streamId, now, null, cache))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            null
        }

        if (archived != null) {
            if (entries.size >= 500) entries.clear()
            // Archive results are kept for 2 minutes
            entries[ValueHolder(playlistId, streamId)] = CacheEntry(now, 120000L, archived)
            versionState.update(null, versionState.value + 1L)
            return EpgBuilder.of(streamId, now, archived)
        }

        val episodes = try {
            // A failure here ends the call with null instead of falling back to anything else.
            LogHolder.runIn(scope, ChannelGuideFetch(0, playlistId, streamId, null, this))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.logger.log(e.javaClass.simpleName)
            return null
        }

        // An empty guide is not cached, so the next call fetches again.
        if (episodes.isEmpty()) return null

        val items = episodes.map {
            // Episode times are in seconds, so start 90 becomes 90000 ms.
            ProgrammeSlot(it.start * 1000L, it.end * 1000L, it.title)
        }

        if (entries.size >= 500) entries.clear()
        // Channel results are kept for 5 minutes
        entries[ValueHolder(playlistId, streamId)] = CacheEntry(now, 300000L, items)
        versionState.update(null, versionState.value + 1L)
        return EpgBuilder.of(streamId, now, items)
    }

    /** Collect all fresh entries for a playlist as ChannelEpg objects. */
    fun collectCachedEntries(playlistId: Long): HashMap<Any?, Any?> {
        val now = System.currentTimeMillis()
        val result = HashMap<Any?, Any?>()
        for ((key, entry) in entries) {
            // Only unexpired entries of this playlist are taken, and null EpgBuilder results are
            // left out.
            if (key.first == playlistId && entry.isFresh(now)) {
                val id = key.second
                EpgBuilder.of((id as Number).toLong(), now, entry.items)?.let { result[id] = it }
            }
        }
        return result
    }

    fun getCachedEntry(playlistId: Long, streamId: Long): ChannelEpg? {
        val now = System.currentTimeMillis()
        val key = ValueHolder(playlistId, streamId)
        val entry = entries[key] ?: return null
        // Expired entries stay in the map until they are overwritten or the map is cleared.
        if (!entry.isFresh(now)) return null
        return EpgBuilder.of(streamId, now, entry.items)
    }
}
