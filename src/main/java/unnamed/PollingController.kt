/*
 * Holds a deduplicated id from the channel pager's featured-items flow and, on each change, asks
 * the repository for sync progress under a timeout read from the route config. valueState drives
 * the rest: both init collectors call fetchValue, and the second publishes its result in
 * pendingState, while filteredState and loadingState reset to defaults for each id. errorState
 * mirrors the instant-zap setting.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class PollingController(
    thirdStepContinuation: ThirdStepContinuation,
    channelApi: ChannelApi,
    private val repository: VodRepository,
    settingsRepository: SettingsRepository
) : BaseViewModel() {
    
    /**
     * Read once from the route's TimeoutConfig, and every fetchValue call passes it as the
     * timeout.
     */
    val timeoutMillis = thirdStepContinuation.toRoute(TimeoutConfig::class).millis
    
    /**
     * Eager sharing keeps the latest id even with no UI collectors, and distinctUntilChanged stops
     * an equal id from triggering another fetch.
     */
    val valueState: StateFlow<Long?> = channelApi
        .pager
        .featuredItemsFlow()
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )
    
    init {
        viewModelScope.launch {
            // filterNotNull skips the initial null, and the result of this fetch is discarded.
            valueState.filterNotNull().collect { fetchValue() }
        }
    }
    
    val filteredState: StateFlow<ProgressState> = valueState
        .mapLatest { ProgressState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ProgressState()
        )
        
    val loadingState: StateFlow<Boolean> = valueState
        .mapLatest { false }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )
    
    // Estado mutável interno e sua visão somente leitura.
    val pendingState = MutableStateFlow<Long?>(null)
    val pendingStateRef: StateFlow<Long?> = pendingState
    
    val itemsState = MutableStateFlow<List<Long>>(emptyList())
    val itemsStateRef: StateFlow<List<Long>> = itemsState
    
    init {
        viewModelScope.launch {
            // Must stay below pendingState: viewModelScope starts on Main.immediate, so with a
            // null first value this can write before later fields are initialized.
            valueState.collect { pendingState.value = fetchValue() }
        }
    }
    
    val errorState: StateFlow<Boolean> = settingsRepository.instantZapFlow
        .stateIn(
            scope = viewModelScope,
            started = kotlinx.coroutines.flow.SharingStarted.Eagerly,
            initialValue = false
        )
    
    // Consulta o repositório com o valor atual; erros são registrados e resultam em null.
    suspend fun fetchValue(): Long? {
        // Uses the current state, not the collected emission, so a late fetch queries the newest
        // id.
        val serverId = valueState.value ?: return null
        return try {
            val result = repository.checkProgressSync(
                providerId = serverId,
                timeoutMs = timeoutMillis
            )
            result.value
        } catch (e: Exception) {
            // Rethrown so that cancelled collectors stop instead of logging an error.
            if (e is CancellationException) throw e
            TaggedDispatcher.fanOutPrimary(e.javaClass.simpleName)
            null 
        }
    }
}
