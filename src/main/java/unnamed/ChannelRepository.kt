/*
 * Resolves playback URLs for live channels and catch-up, moves between channels by position or
 * number, and keeps the active profile's favorites, custom groups, history, recents and
 * per-channel format overrides. Most methods first read the current profile id with first() on its
 * flow, then call stores keyed by playlist and profile. Live resolution tries three paths in
 * order: a Stalker resolver, a channel's direct URL with the credentials' extra parameters, and a
 * URL built from server credentials. The non-Stalker paths check the PIN lock and the allow-list
 * before returning a StreamResult. One channel index is cached under a mutex and feeds
 * findCandidates and filterArchives.
 */
package unnamed

import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
// The container's types under this file's names (ServiceFactory case 44).
import unnamed.SessionRepository as ProfileStore
import unnamed.SyncRepository as StreamMatcher
import unnamed.ChannelGroupDao as HistoryDao
import unnamed.RecentChannelEntity as HistoryEntry
import unnamed.LockDao as ChannelCatalog
import unnamed.CoroutineErrors as ChannelHelper
import unnamed.LiveChannelIndex as ChannelIndex

/**
 * Live channel repository: stream URL resolution, channel navigation, groups, favorites and history.
 */
class ChannelRepository(
    private val detailsSource: ChannelUrlSource,
    private val configStore: CategoryDao,
    private val liveSource: EpgStatusTracker,
    private val channelApi: ChannelApi,
    private val networkSource: ProfileStore,
    private val pinGuard: StreamMatcher,
    private val appScope: PlaylistSyncScheduler,
    private val sessionScope: CacheKeys,
    private val favoritesStore: ClockSource2,
    private val catchupStore: CacheCleaner,
    private val recentStore: ClockSource,
    private val groupStore: GroupRepository,
    private val lockStore: GroupMemberRepository,
    private val historyStore: HistoryDao,
    private val watchStore: ProgramWriter,
    private val channelLookup: ChannelCatalog,
    private val pinProvider: SettingsRepository,
    helper: ChannelHelper,
    private val stalkerRef: StalkerClientProvider,
) {
    /**
     * Key of the cached index: playlist id, last sync time (null without sync state) and channel
     * count (-1 without sync state). Only one playlist's index is held, so switching playlists
     * rebuilds it; read and written only inside loadChannelIndex under the mutex.
     */
    private var currentChannelKey: Triple<Long, Long?, Int>? = null
    /**
     * Index that matches currentChannelKey; null until the first load.
     */
    private var currentFlow: ChannelIndex? = null
    /**
     * Serialises loadChannelIndex so concurrent callers neither build the index twice nor see the
     * key and the index out of step.
     */
    private val mutex = Mutex()

    /** The playlist sync the guide asks for (PlayerCommandHandler case 9's SyncEvent). */
    @JvmField val syncer: Syncer = Syncer(appScope)

    /** The home screen's removal prompt: keep the list from before the refresh (the pending removal is dropped). */
    suspend fun keepPreviousList(playlistId: Long) = liveSource.clearPendingRemoval(playlistId)

    /** The home screen's sync notice was read. */
    suspend fun clearSyncNotice(playlistId: Long) = liveSource.clearRematchCounts(playlistId)

    /**
     * Sync state and errors are deleted before the sync is queued, so the new run starts with
     * neither; true is passed as allowLargeRemoval.
     */
    suspend fun refreshLive(playlistId: Long) {
        liveSource.deleteSyncState(playlistId)
        liveSource.deleteSyncErrors(playlistId)
        appScope.scheduleSync(playlistId, true)
    }

    /** Picks another channel among the candidates around [channelId]. */
    suspend fun filterArchives(
        playlistId: Long,
        channelId: Long,
        categoryFilter: Int?,
        favoritesOnly: Boolean,
    ) = ChannelPicker.pick(
        findCandidates(playlistId, channelId, categoryFilter, favoritesOnly).filter { it.id != channelId }
    )?.let { getChannel(playlistId, it.id) }

    /**
     * flatMapLatest cancels the previous channel observation whenever combineLive emits a new
     * query, so only the newest query's list reaches collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeLiveChannel(playlistId: Long) =
        combineLive(networkSource, channelLookup, pinGuard, playlistId, "live")
            .flatMapLatest { query -> channelLookup.observeChannels(playlistId, query) }

    /** The active profile's view of the playlist's live categories (observeCategoryFilter), for the Live screen's lists. */
    fun observeLiveFilter(playlistId: Long) = observeCategoryFilter(networkSource, channelLookup, pinGuard, playlistId, "live")

    /**
     * Catch-up URL for a programme that started at startTimeMs. Duration example: a start 90 s ago
     * gives (90000 + 59999) / 60000 = 2 minutes, while a start in the future gives a negative
     * quotient that max lifts to 1. The start is formatted from whole seconds. The result is
     * marked as non-HLS "ts".
     */
    suspend fun buildStreamUrl(
        playlistId: Long,
        channelId: Long,
        startTimeMs: Long,
    ): StreamResult {
        val channel = detailsSource.getChannel(playlistId, channelId)
        if (channel == null || !channel.hasArchive) error("Channel has no catch-up archive")
        // A channel with a direct URL gets the same error as one without an archive, so catch-up
        // URLs are only built from server credentials.
        if (channel.directUrl != null) error("Channel has no catch-up archive")

        // first() takes a single profile id snapshot; later profile changes do not affect this
        // call.
        val profileId = networkSource.observeProfileId().first()
        if (pinGuard.isLocked(profileId, playlistId, channelId)) {
            error("Channel is PIN-locked")
        }

        val credentials = channelApi.getCredentials(playlistId)
        // Duration in whole minutes, rounded up, at least one.
        val finalUrl = UrlParamExtractor.buildCatchupUrl(
            max(1L, (System.currentTimeMillis() - startTimeMs + 59999L) / 60000L),
            channelId,
            credentials.serverUrl,
            credentials.username,
            credentials.password,
            TimeFormats.formatStart(startTimeMs / 1000L),
        )
        // The URL is returned only when the allow-list accepts it; otherwise error() throws
        // IllegalStateException.
        if (UrlAllowList.check(finalUrl)) {
            return StreamResult(finalUrl, credentials.headers, false, "ts", credentials.userAgent)
        }
        error("Stream URL rejected by allow-list")
    }

    /**
     * Null when detailsSource has no such channel.
     */
    suspend fun getChannel(playlistId: Long, channelId: Long) =
        detailsSource.getChannel(playlistId, channelId)?.toChannelSummary()

    /** Channel at [position] (1-based) inside [category]; falls back to the full channel list. */
    suspend fun resolveChannel(playlistId: Long, position: Int, category: String?): ChannelWithFavorite? {
        // Positions are 1-based; zero or negative positions return null before any query.
        if (position <= 0) return null
        val profileId = networkSource.observeProfileId().first()
        val pinRequired = pinProvider.observePinRequired(playlistId).first()
        // With a PIN required, favorites are looked up by zero-based order index, so position 3
        // reads index 2. If that finds nothing, the when below runs and uses favoriteAtPosition
        // instead.
        if (category == "__favorites__" && pinRequired) {
            val favorite = detailsSource.favoriteAtOrderIndex(profileId, playlistId, position - 1)
            if (favorite != null) return favorite.toChannelWithFavorite()
        }
        // catch-up, hidden and recent views use positions in the full list. Any null row falls
        // back to channelAtPosition, so a position past the end of a category yields the
        // playlist's channel at that position.
        val row = when {
            category == null -> detailsSource.channelAtPosition(playlistId, profileId, position)
            category == "__favorites__" -> detailsSource.favoriteAtPosition(profileId, playlistId, position)
            category == "__catchup__" -> detailsSource.channelAtPosition(playlistId, profileId, position)
            category == "__hidden__" -> detailsSource.channelAtPosition(playlistId, profileId, position)
            category == "__recent__" -> detailsSource.channelAtPosition(playlistId, profileId, position)
            // The group id is the suffix, e.g. "__group_12" gives 12. A non-numeric suffix makes
            // toLong throw NumberFormatException.
            category.startsWith("__group_") -> detailsSource.groupChannelAtPosition(
                profileId,
                category.removePrefix("__group_").toLong(),
                playlistId,
                position,
            )
            else -> detailsSource.categoryChannelAtPosition(profileId, playlistId, position, category)
        } ?: detailsSource.channelAtPosition(playlistId, profileId, position)
        return row?.toChannelWithFavorite()
    }

    /**
     * Loads the cached index, or builds it, and passes channelId with a category and favorites
     * predicate to its select.
     */
    suspend fun findCandidates(
        playlistId: Long,
        channelId: Long,
        categoryFilter: Int?,
        favoritesOnly: Boolean,
    ): List<ChannelSummary> =
        loadChannelIndex(playlistId).select(channelId) { channel -> channel.matches(categoryFilter, favoritesOnly) }

    /**
     * Clears recents only for the active profile of this playlist.
     */
    suspend fun clearRecent(playlistId: Long) {
        val profileId = networkSource.observeProfileId().first()
        watchStore.clear(playlistId, profileId)
    }

    /**
     * The name is trimmed and cut to 60 characters, e.g. "  News  " becomes "News". A blank result
     * throws IllegalArgumentException before any store access. The new group takes
     * groupStore.nextPosition for this playlist and profile.
     */
    suspend fun updateGroup(playlistId: Long, groupName: String): Any? {
        val name = groupName.trim().take(60)
        require(name.isNotEmpty()) { "Group name is blank" }
        val profileId = networkSource.observeProfileId().first()
        val position = groupStore.nextPosition(playlistId, profileId)
        return groupStore.insert(CustomGroup(playlistId, profileId, name, position))
    }

    /**
     * History entries carry the wall-clock time of the call.
     */
    suspend fun addToHistory(playlistId: Long, channelId: Long) {
        val profileId = networkSource.observeProfileId().first()
        historyStore.insert(HistoryEntry(playlistId, channelId, profileId, System.currentTimeMillis()))
    }

    /**
     * Clears the catch-up store and live sync bookkeeping; unlike refreshLive it queues no sync.
     */
    suspend fun clearPlaylist(playlistId: Long) {
        catchupStore.clear(playlistId)
        liveSource.deleteSyncErrors(playlistId)
        liveSource.deleteSyncState(playlistId)
    }

    /**
     * Looks up group membership for the active profile.
     */
    suspend fun groupsOfChannel(playlistId: Long, channelId: Long): Any? {
        val profileId = networkSource.observeProfileId().first()
        return lockStore.groupsOfChannel(profileId, playlistId, channelId)
    }

    /** Next ([forward]) or previous channel by number, wrapping around at the ends. */
    suspend fun findChannel(
        current: ChannelWithFavorite,
        category: String?,
        forward: Boolean,
    ): ChannelWithFavorite? {
        // Navigation uses channel numbers, not positions. Virtual categories (favorites, catch-up,
        // hidden, recent, groups) map to null and navigate the whole playlist. Only real category
        // names restrict the search.
        val playlistId = current.playlistId
        val number = current.number
        // Virtual categories navigate over the whole playlist.
        val customCategory = if (
            category == null || category == "__favorites__" || category == "__catchup__" ||
            category == "__hidden__" || category == "__recent__" || category.startsWith("__group_")
        ) {
            null
        } else {
            category
        }
        // When nothing follows the number, the query is repeated from Int.MIN_VALUE (forward) or
        // Int.MAX_VALUE (backward). Forward from the last channel therefore lands on the first,
        // and backward from the first lands on the last.
        val row = if (customCategory == null) {
            if (forward) {
                detailsSource.nextChannel(playlistId, number)
                    ?: detailsSource.nextChannel(playlistId, Int.MIN_VALUE)
            } else {
                detailsSource.previousChannel(playlistId, number)
                    ?: detailsSource.previousChannel(playlistId, Int.MAX_VALUE)
            }
        } else {
            if (forward) {
                detailsSource.nextChannelInCategory(playlistId, number, customCategory)
                    ?: detailsSource.nextChannelInCategory(playlistId, Int.MIN_VALUE, customCategory)
            } else {
                detailsSource.previousChannelInCategory(playlistId, number, customCategory)
                    ?: detailsSource.previousChannelInCategory(playlistId, Int.MAX_VALUE, customCategory)
            }
        }
        // If the wrap lands on the current channel, as in a one-channel list, null is returned
        // instead of that channel.
        if (row != null) {
            val channel = row.toChannelWithFavorite()
            if (channel.id != current.id) return channel
        }
        return null
    }

    /**
     * Returns Any because the Stalker path yields whatever the resolver returns; the other two
     * paths return StreamResult.
     */
    suspend fun resolveUrl(playlistId: Long, channelId: Long, extension: String?): Any {
        // Stalker playlists are resolved entirely by the lazily provided resolver, before any
        // channel lookup.
        if (channelApi.playlistType(playlistId) == "STALKER") {
            return stalkerRef.get().resolveStream(playlistId, channelId)
        }

        // Direct URLs get the credentials' extra parameters appended. HLS is detected from the
        // part before '?', ignoring case, so "a/b.M3U8?t=1" counts as HLS.
        val directUrl = detailsSource.getChannel(playlistId, channelId)?.directUrl
        if (directUrl != null) {
            val credentials = channelApi.getCredentials(playlistId)
            val profileId = networkSource.observeProfileId().first()
            if (pinGuard.isLocked(profileId, playlistId, channelId)) {
                error("Channel is PIN-locked")
            }
            val url = QueryParams.append(directUrl, QueryParams.parse(credentials.extraParams ?: ""))
            if (UrlAllowList.check(url)) {
                return StreamResult(
                    url,
                    credentials.headers,
                    url.substringBefore('?').endsWith(".m3u8", true),
                    "ts",
                    credentials.userAgent,
                )
            }
            error("Stream URL rejected by allow-list")
        }

        val credentials = channelApi.getCredentials(playlistId)
        val profileId = networkSource.observeProfileId().first()
        if (pinGuard.isLocked(profileId, playlistId, channelId)) {
            error("Channel is PIN-locked")
        }
        // Format precedence: the caller's extension, then the per-channel override, then the
        // playlist's output format. HLS is flagged only when the chosen format is exactly "m3u8".
        val format = extension
            ?: sessionScope.getStreamFormat(playlistId, channelId)
            ?: credentials.outputFormat
        val url = UrlParamExtractor.buildLiveUrl(
            channelId,
            credentials.serverUrl,
            credentials.username,
            credentials.password,
            format,
        )
        if (!UrlAllowList.check(url)) {
            error("Stream URL rejected by allow-list")
        }
        return StreamResult(url, credentials.headers, format == "m3u8", format, credentials.userAgent)
    }

    /**
     * The current sort mode is passed to the lookup along with the profile and channel.
     */
    suspend fun fetchProgram(playlistId: Long, channelId: Long): ChannelWithFavorite? {
        val profileId = networkSource.observeProfileId().first()
        val sortMode = pinGuard.observeSortMode().first()
        return detailsSource.findChannel(profileId, playlistId, channelId, sortMode)?.toChannelWithFavorite()
    }

    /**
     * trim runs after the insert, so whatever limit it applies includes the entry just added.
     */
    suspend fun recordPlayback(playlistId: Long, channelId: Long) {
        val profileId = networkSource.observeProfileId().first()
        watchStore.insert(RecentEntry(playlistId, channelId, profileId, System.currentTimeMillis()))
        watchStore.trim(playlistId, profileId)
    }

    /** Stores a per-channel format; choosing the playlist default removes the override. */
    suspend fun setStreamFormat(playlistId: Long, channelId: Long, format: String) {
        // The comparison is exact and case-sensitive, so any value that differs from outputFormat,
        // such as a different case, is stored as an override.
        val credentials = channelApi.getCredentials(playlistId)
        if (format == credentials.outputFormat) {
            sessionScope.deleteStreamFormat(playlistId, channelId)
        } else {
            sessionScope.upsert(StreamFormatOverride(playlistId, channelId, System.currentTimeMillis(), format))
        }
    }

    suspend fun removeFromRecent(playlistId: Long, channelId: Long) {
        val profileId = networkSource.observeProfileId().first()
        watchStore.remove(playlistId, profileId, channelId)
    }

    /**
     * Writes a "live" ContentOverride whose nullable enabled flag and timestamp are stored as
     * given.
     */
    suspend fun scheduleRecording(playlistId: Long, channelId: Long, enabled: Boolean?) {
        favoritesStore.upsert(ContentOverride(playlistId, "live", channelId, enabled, System.currentTimeMillis()))
    }

    /**
     * combine emits a Triple on each change once all three flows have emitted at least once.
     */
    fun observeLiveAndHidden(playlistId: Long) = combine(
        liveSource.observeSyncState(playlistId, "live"),
        appScope.observeProgress(playlistId),
        detailsSource.observeVisibleChannelCount(playlistId),
    ) { syncState, progress, visibleCount -> Triple(syncState, progress, visibleCount) }

    /**
     * Removes an existing favorite; otherwise appends one at recentStore.nextPosition with the
     * current time.
     */
    suspend fun toggleFavorite(playlistId: Long, channelId: Long) {
        val profileId = networkSource.observeProfileId().first()
        if (recentStore.isFavorite(playlistId, profileId, channelId)) {
            recentStore.remove(playlistId, profileId, channelId)
            return
        }
        val position = recentStore.nextPosition(playlistId, profileId)
        recentStore.insert(FavoriteEntry(position, playlistId, channelId, profileId, System.currentTimeMillis()))
    }

    /** Adds the channel to the group or removes it; returns true when it was added. */
    suspend fun toggleGroupMembership(groupId: Long, playlistId: Long, channelId: Long): Boolean {
        // Membership is tested against the group's full id list. Adding places the channel at the
        // group's nextPosition.
        if (lockStore.channelIds(groupId).contains(channelId)) {
            lockStore.remove(groupId, playlistId, channelId)
            return false
        }
        val position = lockStore.nextPosition(groupId)
        lockStore.insert(GroupMember(groupId, playlistId, channelId, position))
        return true
    }

    /**
     * Reads the current flag, writes its inverse and returns the new value.
     */
    suspend fun togglePinRequired(playlistId: Long): Boolean {
        val enabled = !pinProvider.observePinRequired(playlistId).first()
        pinProvider.setPinRequired(playlistId, enabled)
        return enabled
    }

    /**
     * Deletes only the active profile's history entry for this channel.
     */
    suspend fun removeFromHistory(playlistId: Long, channelId: Long) {
        val profileId = networkSource.observeProfileId().first()
        historyStore.delete(playlistId, profileId, channelId)
    }

    /** Returns the cached index while the playlist's live sync state is unchanged. */
    suspend fun loadChannelIndex(playlistId: Long): ChannelIndex = mutex.withLock {
        // The key is recomputed on every call. A sync that changes lastSyncedAt or the channel
        // count invalidates the cache, and an unchanged state returns the same index.
        val syncState = liveSource.getSyncState(playlistId, "live")
        val key = Triple(playlistId, syncState?.lastSyncedAt, syncState?.channelCount ?: -1)
        val cached = currentFlow
        if (cached != null && currentChannelKey == key) {
            return@withLock cached
        }
        val channels = detailsSource.allChannels(playlistId)
        // Index construction runs on Dispatchers.Default because it processes every channel. The
        // mutex stays held, so other callers wait for this index instead of building their own.
        val index = withContext(Dispatchers.Default) { ChannelIndex(channels) }
        currentChannelKey = key
        currentFlow = index
        index
    }
}

/** The Stalker resolver the container hands over lazily (ServiceFactory: ValueProvider.of(clockKey), case 46). */
typealias StalkerClientProvider = dagger.Lazy<Any>

/**
 * The provided object is cast to ChannelResolver; any other type throws ClassCastException.
 */
private suspend fun Any.resolveStream(playlistId: Long, channelId: Long): Any =
    (this as ChannelResolver).resolveChannelStream(playlistId, channelId)

/**
 * Null when the cache has no entry for the playlist, which resolveUrl treats as non-Stalker.
 */
private suspend fun PlaylistCache.playlistType(playlistId: Long): String? = fetchEntry(playlistId)?.type

/**
 * Forwards to enqueueLiveSync with the removal flag unchanged.
 */
private fun PlaylistSyncScheduler.scheduleSync(playlistId: Long, allowLargeRemoval: Boolean) = enqueueLiveSync(playlistId, allowLargeRemoval)

/**
 * The work state is cast to Flow<*> so combine in observeLiveAndHidden can consume it.
 */
private fun PlaylistSyncScheduler.observeProgress(playlistId: Long): Flow<*> = observeWorkState(playlistId) as Flow<*>
