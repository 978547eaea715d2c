/*
 * Loads account info for the currently selected playlist once, when the model is created, by
 * asking that playlist's active host. account stays null while loading, when nothing is selected,
 * and when the request fails.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The account page's model: the selected Xtream playlist's user_info (status, expiry, connections) as its server answers now. */
class AccountViewModel(cache: PlaylistCache, settings: SettingsRepository) : ViewModel() {
    @JvmField val account = MutableStateFlow<LoadResult?>(null)

    init {
        viewModelScope.launch {
            val p = settings.selectedPlaylistId.first()?.let { cache.getOrFetchEntry(it) } ?: return@launch
            // The stored host index is clamped to the address list, so index 5 with three
            // addresses asks the third. Any failure, including an empty list, ends as null.
            account.value = runCatching { cache.settings.fetchAccountInfo(p.urls[p.activeHostIndex.coerceIn(p.urls.indices)], p.username, p.password, p.userAgent) }.getOrNull()
        }
    }
}
