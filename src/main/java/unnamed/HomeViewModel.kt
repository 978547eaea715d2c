/*
 * Drives the movies home screen from the active portal, rebuilding each stream through
 * flatMapLatest whenever a different portal becomes active so that the previous portal's work is
 * cancelled. The chosen tile is held in loadingState, which goes back to null on each portal
 * switch. The paged list combines the portal, that selection and the portal's categories. A
 * background sync per portal raises and lowers refreshingState under a mutex, and the repository's
 * combined movies state is shared as a StateFlow.
 */
package unnamed

import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(portalManager: PortalManager, private val repository: VodRepository
) : BaseViewModel() {
    /**
     * distinctUntilChanged keeps a repeated emission of the same active portal from restarting the
     * pagers, lists and syncs below.
     */
    private val activePortal = portalManager.portals
        .map { it.active }
        .distinctUntilChanged()
    private val loadingState = MutableStateFlow<LoadingState?>(null)
    private val refreshingState = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshingState
    private val requestMutex = Mutex()

    init {
        scope.launch {
            // Resets the selection on every emitted portal, including the first, so a category
            // chosen under one portal is not applied to the next.
            activePortal.collect { loadingState.value = null }
        }
    }

    /**
     * The triple passes distinctUntilChanged, so identical portal, selection and categories do not
     * build a new pager; cachedIn keeps loaded pages for the scope's life across collectors.
     */
    val dataFlow = combine(
        activePortal,
        loadingState,
        activePortal.flatMapLatest { portal -> repository.categories(portal) }
    ) { portal, state, categories -> Triple(portal, state, categories) }
        .distinctUntilChanged()
        .flatMapLatest { (portal, state, categories) -> repository.pager(portal, state, categories) }
        .cachedIn(scope)

    val latestMovies = activePortal.flatMapLatest { portal -> repository.latest(portal) }

    val favorites = activePortal.flatMapLatest { portal -> repository.favorites(portal) }

    val continueWatching = activePortal.flatMapLatest { portal -> repository.continueWatching(portal) }

    init {
        scope.launch {
            activePortal.collectLatest { portal ->
                requestMutex.withLock {
                    refreshingState.value = true
                    repository.sync(portal)
                    refreshingState.value = false
                }
            }
        }
    }

    @JvmField val uiState = UiStateFlow(activePortal
        .flatMapLatest { portal -> repository.moviesState(portal, loadingState, refreshingState) }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), EmptyMoviesState))

    /** The movies screen's picked titles (MovieSelected), for the screen to open. */
    @JvmField val selections: EventFlow = EventFlow()

    /** The movies screen's "clear continue watching" confirmation. */
    @JvmField val dialogVisible: AtomicRef<Any?> = AtomicRef(false)

    /** The movies screen's tile: a provider category, [FAVORITES_TILE], [RECENT_TILE] or null (all). */
    fun selectCategory(categoryId: String?) {
        // A new LoadingState object is emitted even for the same categoryId; whether combine's
        // distinctUntilChanged then skips a new pager depends on LoadingState's equality.
        loadingState.value = LoadingState(categoryId)
    }

    /** The repository the movies screen's jobs act on. */
    val vodRepository: VodRepository get() = repository
}
