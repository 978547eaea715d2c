package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/*
 * Services the container builds (ServiceFactory cases 46, 50-55, 57, 58, 60) whose classes are not
 * in the first commit. Each holds the collaborators ServiceFactory hands it; the members their
 * callers use (stream-URL loaders, search, settings flows, the guide) come with those callers.
 */

/** Case 46: resolves a channel's or a title's stream (ChannelStreamUrlLoader, StreamUrlResolver, StreamListLoader). */
class ChannelResolver(
    @JvmField val cache: PlaylistCache,
    @JvmField val portalClient: PortalClient,
    @JvmField val channels: CacheRepository,
    @JvmField val movies: VodMovieDao,
    @JvmField val health: RangeRequester,
    @JvmField val sessions: SessionRepository,
    @JvmField val sync: SyncRepository,
    @JvmField val scope: CoroutineScope,
)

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
)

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

/** Case 57: radio stations of the selected playlist (PageLoadContinuation, settings flows). */
class RadioStationRepository(
    @JvmField val bookmarks: BookmarkDao,
    @JvmField val cache: PlaylistCache,
)

/** Case 60: the search view model's database side (FastSearchCoroutine, DatabaseHolderContinuation). */
class DatabaseHolder(
    @JvmField val producer: ProducerHolder,
    @JvmField val sessions: SessionRepository,
    @JvmField val locks: LockDao,
    @JvmField val sync: SyncRepository,
    @JvmField val clock: CoroutineErrors,
    @JvmField val scope: CoroutineScope,
)
