/*
 * Exposes a view model's states, each built from a source flow through holdIn in modelScope with
 * an initial value that is held until the source emits. Only the loading state uses an eager
 * policy, and all the others use whileObserved().
 */
package unnamed

class SettingsStateFlows(

    feed: ChannelFeed,
    config: PlaylistCache,
    logger: LiveStreamChecker,
    session: SessionStore,
    cache: SettingsRepository,

    network: SyncRepository,
    preferences: PreferenceSource,
    clock: RadioStationRepository,
    downloads: DownloadTracker,

    resolver: ArchiveContext

) : BaseViewModel() {

    /**
     * Only config, logger, session, cache, network and clock are kept as properties, while the
     * other constructor arguments just build the states below.
     */
    val config = config
    val logger = logger
    val session = session
    val cache = cache

    val network = network

    val clock = clock

    /**
     * Because of SharingPolicy.EAGER it is collected even with no observer, starting from
     * PlaylistUiState.INITIAL.
     */
    val loadingState: ReadableState = MappedFlow(PlaylistStateProducer(feed, this, null), 2.toByte())
        .holdIn(modelScope, SharingPolicy.EAGER, PlaylistUiState.INITIAL)

    val errorState: ReadableState = feed.updates.switchMap(ArchiveCheck(null, resolver))
        .holdIn(modelScope, SharingPolicy.whileObserved(), true)

    /** User settings from [cache]. */
    val titleState: ReadableState = cache.titleMode
        .holdIn(modelScope, SharingPolicy.whileObserved(), "default")

    val themeState: ReadableState = cache.themeEnabled
        .holdIn(modelScope, SharingPolicy.whileObserved(), true)

    val visibilityState: ReadableState = preferences.observe()
        .holdIn(modelScope, SharingPolicy.whileObserved(), LayoutPreset.STANDARD)

    val enabledState: ReadableState = feed.updates.switchMap(ViewModelFlowStep(2.toByte(), null, this))
        .holdIn(modelScope, SharingPolicy.whileObserved(), false)

    val dataState: ReadableState = CombinedFlow(downloads.active, downloads.completed(), PairCombiner(3, null))
        .holdIn(modelScope, SharingPolicy.whileObserved(), null)

    /**
     * Derived from the held dataState rather than the download flows, so it starts from that
     * state's null value.
     */
    val countState: ReadableState = MappedFlow(dataState, 1.toByte())
        .holdIn(modelScope, SharingPolicy.whileObserved(), false)

    /**
     * deduplicated() drops repeated equal combined values before they are held.
     */
    val statusState: ReadableState = CombinedFlow(network.events(), network.state, SyncStateCombiner(3, null, 1.toByte()))
        .deduplicated()
        .holdIn(modelScope, SharingPolicy.whileObserved(), false)
}
