/*
 * Defines the services the container builds for Stalker stream resolution, archive and catch-up
 * state, and radio playback, plus small helpers they call. ChannelResolver sends each stream
 * request through withSession: it reuses the portal's cached session token, or performs a
 * handshake and stores the new token on the portal, then runs a ResolveStreamUrlBlock that asks
 * the portal for a channel or VOD link. RadioStationRepository reads radio rows through Room flows
 * and transactions and records the station last resolved for playback in nowPlaying.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/*
 * Services the container builds (ServiceFactory cases 46, 50-55, 57, 58, 60) whose classes are not
 * in the first commit. Each holds the collaborators ServiceFactory hands it; the members their
 * callers use (stream-URL loaders, search, settings flows, the guide) come with those callers.
 */

/**
 * Case 46: resolves a Stalker channel's or title's stream (ChannelStreamUrlLoader, StreamUrlResolver,
 * StreamListLoader); the repositories reach it lazily (ServiceFactory's ValueProvider.of(clockKey)).
 * Field names are the ones those callers read: config (the portals), cache (live_channels),
 * reporter (the active profile), resolver (PIN locks).
 */
class ChannelResolver(
    playlists: PlaylistCache,
    @JvmField val portalClient: PortalClient,
    @JvmField val cache: CacheRepository,
    @JvmField val movies: VodMovieDao,
    @JvmField val episodes: RangeRequester,
    @JvmField val reporter: SessionRepository,
    @JvmField val resolver: SyncRepository,
    @JvmField val scope: CoroutineScope,
) : StalkerVodSource {
    /**
     * Built over the same PlaylistCache passed to the constructor, so portal lookups see the
     * playlists that cache holds.
     */
    @JvmField val config = StalkerEntries(playlists)

    /** A movie's or an episode's stream on a Stalker playlist (VodRepository.loadMovieEntry): StreamUrlResolver. */
    override suspend fun resolveStream(playlistId: Long, streamId: Long): StreamResult =
        StreamUrlResolver(this, playlistId, streamId).resolve() ?: error("VOD $streamId not found")

    /**
     * A live channel's stream on a Stalker playlist (ChannelRepository.resolveUrl): PIN check, then
     * create_link. (A movie's is StreamUrlResolver's: resolveStream above.)
     */
    suspend fun resolveChannelStream(playlistId: Long, channelId: Long): StreamResult =
        ChannelStreamUrlLoader(this, playlistId, channelId).load()

    /**
     * Runs the link request inside withSession, so it gets cached-token reuse and the single retry
     * after a refusal or expiry.
     */
    suspend fun lookupAndThen(portal: StalkerPortal, block: ResolveStreamUrlBlock): String = withSession(portal) { block.invoke(it) }

    /**
     * Runs [block] with the portal's session token: the cached one (shared with PortalSyncManager),
     * else a fresh handshake; a refused or expired session gets one new handshake and one retry.
     */
    suspend fun <T> withSession(portal: StalkerPortal, block: suspend (String) -> T): T {
        // The token is read from and written back to the portal object itself, so every holder of
        // the same StalkerPortal sees the refreshed session.
        val cached = portal.resolvedUrl
        if (cached != null) {
            // Only a refused or expired session falls through to a handshake; any other exception
            // from block propagates with no retry.
            try {
                return block(cached)
            } catch (e: PortalRefusedException) {
            } catch (e: SessionExpiredException) {
            }
        }
        // If the handshake throws, nothing new is cached and any old token stays on the portal.
        val token = portalClient.handshake(portal.baseUrl, portal.macAddress, portal.serial, portal.deviceId, portal.token)
        // Stored before block runs, so the new token stays cached even if that second attempt
        // fails.
        portal.resolvedUrl = token
        // A second refusal or expiry here reaches the caller, so block runs at most twice per
        // call.
        return block(token)
    }
}

/** The Stalker portals of PlaylistCache as the resolvers read them: a missing one is an error. */
class StalkerEntries(@JvmField val playlists: PlaylistCache) {
    /**
     * Turns a null lookup into PortalException naming the playlist id, so callers never receive a
     * null portal.
     */
    suspend fun getStalkerEntry(playlistId: Long): StalkerPortal =
        playlists.getStalkerEntry(playlistId) ?: throw PortalException("Playlist $playlistId not found")
}

/**
 * The link request run with a session token: kind 0 a live channel (itv create_link), 1 a movie
 * (vod create_link); [id] is the channel's or the movie's id on the portal.
 */
class ResolveStreamUrlBlock(
    private val parent: ChannelResolver,
    private val portal: StalkerPortal,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) {
    /**
     * Kind 0 requests a channel link; every other kind value, not only 1, requests a VOD link.
     */
    suspend fun invoke(token: String): String = if (kind == 0) {
        parent.portalClient.createChannelLink(portal.baseUrl, token, portal.macAddress, portal.serial, portal.deviceId, null, id)
    } else {
        parent.portalClient.createVodLink(portal.baseUrl, token, portal.macAddress, portal.serial, portal.deviceId, null, id)
    }
}

/** The active profile's id, the first value ChannelStreamUrlLoader awaits. */
fun SessionRepository.flow(): Flow<Long> = observeProfileId()

/**
 * Suspends until the flow emits once and returns that value; a flow that completes without
 * emitting throws NoSuchElementException.
 */
suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

/** The channel row (live_channels) of a playlist's stream, or null. */
suspend fun CacheRepository.fetch(playlistId: Long, streamId: Long): ChannelEntity? =
    getChannel(playlistId, streamId) as ChannelEntity?

/** Headers a Stalker stream is played with: the box's cookie, as the portal's own requests send it. */
fun StalkerPortal.headers(): Map<String, String> = mapOf("Cookie" to "mac=$mac; stb_lang=en; timezone=UTC")

/** Stream URLs the player may open. */
object UrlPolicy {
    // Delegates the decision entirely to UrlAllowList.check, exposed as a static method for Java
    // callers.
    @JvmStatic
    fun isAllowed(url: String): Boolean = UrlAllowList.check(url)
}

/** Case 50: the Stalker portal's sync client over the secondary server config. */
class StalkerSyncer(
    @JvmField val serverConfig: ServerConfig,
    @JvmField val ingestor: SampleIngestor,
    @JvmField val clock: CoroutineErrors,
)

/** Case 51: catch-up archive state shared by the guide, search and live view models. */
class ArchiveContext(
    @JvmField val hub: ServiceHub,
    @JvmField val channels: CacheRepository,
    @JvmField val pages: PageSource,
    @JvmField val scheduler: PlaylistSyncScheduler,
    @JvmField val store: ArchiveStore,
    @JvmField val sessions: SessionRepository,
    @JvmField val settings: SettingsRepository,
    @JvmField val scope: CoroutineScope,
) {
    /** Where the guide's database reads run (ProgramGuideCache). */
    val ioContext: CoroutineContext get() = Dispatchers.IO
}

/** Case 52: where ArchiveContext keeps its programmes. */
class ArchiveStore(
    @JvmField val context: Context,
    @JvmField val programmes: ProgrammeCleanerHolder,
    @JvmField val scope: CoroutineScope,
)

/** Case 54: the live stream checks the settings flows read. */
class LiveStreamChecker(
    @JvmField val settings: SettingsRepository,
    @JvmField val cache: PlaylistCache,
    @JvmField val sessions: SessionRepository,
    @JvmField val programmes: ProgramWriter,
    @JvmField val channels: CacheRepository,
    @JvmField val sync: SyncRepository,
    @JvmField val locks: LockDao,
)

/** Case 55: catch-up bookkeeping. */
class CatchupManager(
    @JvmField val cache: PlaylistCache,
    @JvmField val epg: EpgSource,
    @JvmField val scheduler: PlaylistSyncScheduler,
    @JvmField val sessions: SessionRepository,
    @JvmField val settings: SettingsRepository,
    @JvmField val searchIndex: SearchIndexBackfiller,
    @JvmField val scope: AppCoroutineScope,
)

/**
 * Case 57: radio stations of the selected playlist (the radio screen's ViewModelHolder,
 * PageLoadContinuation, settings flows): radio_stations through ProfileScopedTransaction's radio
 * kinds (6 categories, 7 stations), the station a play resolved last ([nowPlaying]).
 */
class RadioStationRepository(
    @JvmField val bookmarks: BookmarkDao,
    @JvmField val cache: PlaylistCache,
) {
    /** The stream id of the station whose URL was resolved for playing last (null: none yet). */
    @JvmField val nowPlaying = MutableStateFlow<Long?>(null)

    /** The selected playlist's id (null without one). */
    val selectedPlaylistId: Flow<Long?> get() = cache.pager.map { it?.id }.distinctUntilChanged()

    /** The playlist's radio categories, in the order of their first station. */
    @Suppress("UNCHECKED_CAST")
    fun categories(playlistId: Long): Flow<List<MovieEntry>> =
        createFlow(bookmarks.database, false, arrayOf("radio_stations", "categories"), ProfileScopedTransaction(playlistId, 6)) as Flow<List<MovieEntry>>

    /** The playlist's listed stations by sortOrder. */
    @Suppress("UNCHECKED_CAST")
    fun stations(playlistId: Long): Flow<List<RadioStationEntity>> =
        createFlow(bookmarks.database, false, arrayOf("radio_stations"), ProfileScopedTransaction(playlistId, 7)) as Flow<List<RadioStationEntity>>

    /** The station's stream URL (null when it is not listed or has none); it becomes [nowPlaying]. */
    suspend fun resolveStreamUrl(playlistId: Long, streamId: Long): String? {
        // Runs StreamDbOperation kind 27 in a suspending Room transaction; the nullable cast lets
        // an unlisted station come back as null.
        val station = DbTransactions.performSuspending(bookmarks.database, true, false, StreamDbOperation(27, playlistId, streamId)) as RadioStationEntity?
        val url = station?.streamUrl ?: return null
        // Set only after a URL is found, so a miss returns null and leaves the previous nowPlaying
        // value unchanged.
        nowPlaying.value = streamId
        return url
    }

    /** The station playing now (its playlist and place in the station order); [nowPlaying] is its stream id. */
    @JvmField val playing = MutableStateFlow<RadioStationEntity?>(null)

    /**
     * The station after ([forward]) or before [from] in the station order of [categoryId] (null:
     * every station), wrapping around at the ends (AdjacentChannelQuery kinds 3 and 2).
     */
    suspend fun adjacent(from: RadioStationEntity, forward: Boolean, categoryId: String?): RadioStationEntity? {
        // Kind 3 looks for the next station in sort order and kind 2 for the previous one, within
        // the given category or all stations.
        val kind: Byte = if (forward) 3 else 2
        // A miss at the end retries from the far bound: moving forward from the last station, say
        // at sortOrder 40, finds nothing past 40, so the query runs again from Int.MIN_VALUE to
        // reach the lowest-ordered station; with no stations both queries return null.
        suspend fun after(sortOrder: Int) = RoomBridge.perform(bookmarks.database, true, false, AdjacentChannelQuery(kind, sortOrder, from.playlistId, categoryId)) as RadioStationEntity?
        return after(from.sortOrder) ?: after(if (forward) Int.MIN_VALUE else Int.MAX_VALUE)
    }
}
