package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/** What the radio screen (Header.RadioScreen) reports to its view model. */
sealed interface RadioEvent {
    /** A category of the category column was chosen; null: all stations ("__all__"). */
    data class CategorySelected(val categoryId: String?) : RadioEvent
}

/**
 * The radio screen's view model (RadioScreen.kt: `onEvent(RadioEvent)`): the selected playlist's
 * radio categories and stations from [RadioStationRepository], the stations filtered by the
 * selected category, and the station playing now.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ViewModelHolder(private val repository: RadioStationRepository) : ViewModel() {
    private val selectedCategory = MutableStateFlow<String?>(null)

    /** Loading until the selected playlist's stations are read. */
    @JvmField
    val uiState: StateFlow<RadioState> = repository.selectedPlaylistId.flatMapLatest { playlistId ->
        if (playlistId == null) {
            flowOf(RadioState(false, emptyList(), null, emptyList()))
        } else {
            combine(repository.categories(playlistId), repository.stations(playlistId), selectedCategory) { categories, stations, selected ->
                RadioState(
                    false,
                    categories.filter { it.key != null }.map { MovieSummary(it.key, it.label) },
                    selected,
                    if (selected == null) stations else stations.filter { it.categoryId == selected },
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RadioState(true, emptyList(), null, emptyList()))

    /** The stream id of the station playing now (null: none). */
    @JvmField
    val nowPlaying: StateFlow<Long?> = repository.nowPlaying

    fun onEvent(event: RadioEvent) {
        when (event) {
            is RadioEvent.CategorySelected -> selectedCategory.value = event.categoryId?.takeIf { it != "__all__" }
        }
    }
}
