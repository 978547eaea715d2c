package unnamed

class SearchStateHolder(
    playlistCache: PlaylistCache,
    val repository: ChannelRepository,
    vodRepository: VodRepository,
    seriesRepository: SeriesRepository,
    val settings: ProgramGuideCache,
    val scope: ArchiveContext,
) : BaseViewModel() {

    /**
     * The upstream stays subscribed for 5000 ms after the last collector leaves, and
     * SearchScreenState is the value before anything arrives.
     */
    val state: StateStream = FlowSharing.toStateFlow(
        FlowTransforms.switchMap(
            playlistCache.pager,
            LiveSessionLoader(null, this, vodRepository, seriesRepository)
        ),
        ViewModelScopes.scopeOf(this),
        WhileActiveStrategy(5000L, Long.MAX_VALUE),
        SearchScreenState()
    )
}
