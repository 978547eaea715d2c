/*
 * Builds view-model state from the playlists of the cache, with the deduplicated seriesFlow as the
 * root of all derived flows. The load job, the detail, episode and extra flows and uiState each
 * switch to a new inner flow whenever seriesFlow emits a changed value. Kotlin runs property
 * initializers and init blocks in declaration order, so the first launched task starts before
 * loadJob exists and the second starts after the derived flows are assigned.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.SeriesUiState as UiState

class MainViewModel(fu: PlaylistCache, val repository: SeriesRepository) : ViewModel() {
    val seriesFlow = PlaylistSelectionFlow(fu.playlists, 0).distinctUntilChanged()
    val searchQuery = MutableStateFlow<String?>(null)
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    val categories = Channel<Any>(Channel.RENDEZVOUS)

    init {
        viewModelScope.launch(block = StartupTask(20, null, this))
    }

    /**
     * combine emits only after each of its four sources has emitted once, then again on any
     * change. distinctUntilChanged drops identical combined values before flatMapLatest cancels
     * the previous inner flow. launchIn ties the job to viewModelScope, so it stops when the view
     * model is cleared.
     */
    val loadJob: Job = combine(
        seriesFlow,
        searchQuery,
        seriesFlow.flatMapLatest(SeriesFlowStep(null, this, 0)),
        CombineStep(4, null, 1),
    ).distinctUntilChanged()
        .flatMapLatest(SeriesFlowStep(null, this, 1))
        .launchIn(viewModelScope)

    val detailFlow = seriesFlow.flatMapLatest(SeriesFlowStep(null, this, 2))
    val episodeFlow = seriesFlow.flatMapLatest(SeriesFlowStep(null, this, 3))
    val extraFlow = seriesFlow.flatMapLatest(SeriesFlowStep(null, this, 4))

    init {
        viewModelScope.launch(block = CollectTask(21, null, this))
    }

    /**
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last subscriber
     * leaves. UiState() is the value seen until the first emission.
     */
    val uiState: StateFlow<UiState> = seriesFlow.flatMapLatest(SeriesFlowStep(null, this, 5))
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), UiState())
}
