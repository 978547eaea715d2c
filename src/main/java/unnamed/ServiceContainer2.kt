/*
 * Holds the app-wide object graph. No service is built at construction: the first get() on a
 * provider field runs its ServiceFactory case with this container, and that case may read other
 * fields here; later get() calls return the first result, even when several threads ask at once.
 * The DAO methods fetch the database from provider 5 on every call and ask it for the DAO. Because
 * all fields are assigned before any get() can run, a factory case may read a field declared below
 * its own, provided nothing calls get() during construction.
 */
package unnamed

import android.content.Context
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import tv.bribevik.core.database.BribevikDatabase

/**
 * The app's dependency container (Dagger's singleton component): each provider field caches the
 * product of `ServiceFactory(this, index)` (DoubleCheck); the DAO accessors go through the database.
 * Field names are the ones ServiceFactory reads; the index is the ServiceFactory case building it.
 */
class ServiceContainer2(context: Context) {
    /**
     * Unlike the fields below, hub is no provider; it wraps the context directly and is created
     * eagerly.
     */
    @JvmField val hub = ApplicationContextModule(context)
    /**
     * The index picks the ServiceFactory case that builds this field's object, so renumbering a
     * field changes what it hands out.
     */
    @JvmField val settings = provider(0)
    @JvmField val deviceCapabilities = provider(1)
    @JvmField val channelHealthWorkerFactory = provider(2)
    @JvmField val streamHealthChecker = provider(3)
    @JvmField val playlistCache = provider(4)
    /**
     * Every DAO accessor below goes through this provider, so the database is built at the latest
     * on the first DAO request.
     */
    @JvmField val database = provider(5)
    @JvmField val contentResolver = provider(6)
    @JvmField val xtreamApiClient = provider(7)
    @JvmField val serverConfig = provider(8)
    @JvmField val httpClient = provider(9)
    @JvmField val requestCounter = provider(10)
    @JvmField val scopedSettings = provider(11)
    @JvmField val scope = provider(12)
    @JvmField val dispatcher = provider(13)
    @JvmField val sampleIngestor = provider(14)
    @JvmField val interceptor = provider(15)
    @JvmField val portalClient = provider(16)
    @JvmField val playlistSyncScheduler = provider(17)
    @JvmField val radioStationSyncer = provider(18)
    @JvmField val searchIndexBackfiller = provider(19)
    @JvmField val movieKey = provider(20)
    @JvmField val vodKey = provider(21)
    @JvmField val lifecycleKey = provider(22)
    @JvmField val sessionKey = provider(23)
    @JvmField val connectivityMonitor = provider(24)
    @JvmField val apiClient = provider(25)
    @JvmField val playlistFileHelper = provider(26)
    @JvmField val tokenKey = provider(27)
    @JvmField val networkStatus = provider(28)
    @JvmField val sessionRepository = provider(29)
    @JvmField val playlistSyncWorkerFactory = provider(30)
    @JvmField val reminderWorkerFactory = provider(31)
    @JvmField val imageHttpClient = provider(32)
    @JvmField val updateInstaller = provider(33)
    @JvmField val updateApi = provider(34)
    @JvmField val serverConfigSecondary = provider(35)
    @JvmField val baseHttpClient = provider(36)
    @JvmField val contextHolder = provider(37)
    @JvmField val packageSignatureHelper = provider(38)
    @JvmField val packageInstaller = provider(39)
    @JvmField val playerBridge = provider(40)
    @JvmField val playbackController = provider(41)
    @JvmField val stateFlowHolder = provider(42)
    @JvmField val appSessionStore = provider(43)
    @JvmField val channelRepository = provider(44)
    @JvmField val syncRepository = provider(45)
    /** The Stalker stream resolver (ChannelResolver); the repositories read it as clockKey. */
    @JvmField val channelResolver = provider(46)
    @JvmField val vodRepository = provider(47)
    @JvmField val seriesRepository = provider(48)
    @JvmField val liveSyncRepository = provider(49)
    /**
     * clockKey is the very same Provider object as channelResolver, so both names yield one cached
     * resolver instance.
     */
    @JvmField val clockKey = channelResolver
    @JvmField val stalkerSyncer = provider(50)
    @JvmField val archiveContext = provider(51)
    @JvmField val archiveStore = provider(52)
    @JvmField val programGuideCache = provider(53)
    @JvmField val liveStreamChecker = provider(54)
    @JvmField val catchupManager = provider(55)
    @JvmField val profileSettings = provider(56)
    @JvmField val radioStationRepository = provider(57)
    @JvmField val valueHolder = provider(58)
    @JvmField val valueRegistry = provider(59)
    @JvmField val databaseHolder = provider(60)

    /**
     * The provider's product is cast to the database type on each call; since the provider caches,
     * every DAO accessor talks to one database instance.
     */
    private fun db() = database.get() as BribevikDatabase

    /**
     * DAO accessors cache nothing themselves; each call asks the database again.
     */
    fun epgSource(): EpgSource = db().playlistDao()
    fun cacheRepository(): CacheRepository = db().cacheRepository()
    fun clockSource(): ClockSource = db().vodFavoritesDao()
    /**
     * clockSource2, appSettings and analyticsSink come from DataModule functions applied to the
     * same database, not from a database method.
     */
    fun clockSource2(): ClockSource2 = DataModule.provideSessionDao(db())
    fun programWriter(): ProgramWriter = db().epgDao()
    fun cacheKeys(): CacheKeys = db().cacheKeys()
    fun pageSource(): PageSource = db().vodRecentDao()
    fun catalogRepository(): CatalogRepository = db().catalogRepository()
    fun groupMemberRepository(): GroupMemberRepository = db().channelGroupDao()
    fun cacheCleaner(): CacheCleaner = db().hiddenChannelDao()
    fun progressReporter(): ProgressReporter = db().progressReporter()
    fun vodMovieDao(): VodMovieDao = db().vodMovieDao()
    fun flowQuery(): FlowQuery = db().playCountDao()
    fun serviceHub(): ServiceHub = db().serviceHub()
    fun rangeRequester(): RangeRequester = db().channelHealthDao()
    fun programmeCleanerHolder(): ProgrammeCleanerHolder = db().programmeCleanerHolder()
    fun appSettings(): AppSettings = DataModule.provideTagDao(db())
    fun analyticsSink(): AnalyticsSink = DataModule.provideProfileDao(db())
    /** The lock-status DAO (locked_channels, locked_categories) the repositories take as statusDao. */
    fun statusDao(): LockDao = db().lockDao()

    /** DoubleCheck over `ServiceFactory(this, index)`. */
    private fun provider(index: Int): Provider<Any> = DoubleCheck.provider<Any>(ServiceFactory(this, index))
}
