package unnamed

import kotlinx.coroutines.launch

class SearchStateHolder(
    playlistCache: PlaylistCache,
    val repository: ChannelRepository,
    val vodRepository: VodRepository,
    val seriesRepository: SeriesRepository,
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

    // The home screen's removal prompt and notice (ActionDispatcher3 kinds 22-24, moved here): each
    // runs for the selected playlist, nothing without one.
    /** Keeps the list from before the refresh: the pending removal is dropped. */
    fun keepPreviousList() = launchForSelected { repository.keepPreviousList(it) }

    /** Applies the removal: the live sync runs again, allowed to remove the channels. */
    fun applyRemoval() = launchForSelected { repository.refreshLive(it) }

    fun clearNotice() = launchForSelected { repository.clearSyncNotice(it) }

    private fun launchForSelected(block: suspend (Long) -> Unit) {
        val playlist = (state.flow.value as? HomeState)?.selected ?: return
        ViewModelScopes.scopeOf(this).launch { block(playlist.id) }
    }
}
