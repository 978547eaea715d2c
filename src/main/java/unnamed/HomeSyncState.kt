/*
 * Supplies the glue the home state holder uses: a StateFlow wrapper, flatMapLatest and
 * WhileSubscribed under other names, view-model scope lookups, and LiveSessionLoader.
 * LiveSessionLoader turns a selected playlist into a flow of HomeState by following two sources at
 * once, the playlist's sync flow and the active profile's home rows, and merging each pair through
 * HomeState.withSync. A change of active profile restarts only the rows flow for the new Portal,
 * while the sync flow keeps running. A null playlist yields EMPTY.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine

// SearchStateHolder's pieces: the home screen's state of the selected playlist's sync (its
// removal prompt and notice, SettingsComposables kind 4).

/** A shared state flow (read as .flow). */
class StateStream(@JvmField val flow: StateFlow<Any?>)

object FlowTransforms {
    /** The flow of the latest upstream value's flow (flatMapLatest). */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> switchMap(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = flow.flatMapLatest(transform)
}

object ViewModelScopes {
    @JvmStatic fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    /**
     * Throws a ClassCastException when given anything that is not a ViewModel.
     */
    @JvmStatic fun of(viewModel: Any): CoroutineScope = (viewModel as ViewModel).viewModelScope
}

/** SharingStarted.WhileSubscribed under the holder's name. */
@Suppress("FunctionName")
fun WhileActiveStrategy(stopTimeoutMillis: Long, replayExpirationMillis: Long): SharingStarted =
    SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)

/** The home state before the selected playlist is read: no rows, no sync. */
@Suppress("FunctionName")
fun SearchScreenState(): HomeState = HomeState.EMPTY

/**
 * The selected playlist's home state: the rows of the active profile (VodRepository.homeRows) and its
 * live sync as the home screen shows it: its sync_state row (a pending removal, the rematch/purge
 * notice, the last error), the worker's progress.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LiveSessionLoader(completion: Any?, holder: SearchStateHolder, vodRepository: VodRepository, seriesRepository: SeriesRepository): suspend (PlaylistEntity?) -> Flow<HomeState> =
    { playlist ->
        if (playlist == null) flowOf(HomeState.EMPTY)
        else combine(holder.repository.observeLiveAndHidden(playlist.id),
            vodRepository.checkProgressSync.activeProfileId().flatMapLatest { vodRepository.homeRows(Portal(it, playlist.id)) }) { (sync, progress, _), rows ->
            rows.withSync(playlist, sync as SyncStateEntity?, progress)
        }
    }
