/*
 * The radio feature's events, view model, key handling and player glue. ViewModelHolder turns the
 * repository's selected playlist, categories and stations plus a local category choice into one
 * RadioState flow, and it sends Next and Previous to RadioPlayer. RadioKeys maps remote channel
 * and media keys onto those events. RadioPlayer resolves a station's stream, records it as playing
 * in the repository, and hands it to PlaybackController; step uses the recorded station to find
 * the neighbour.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.bribevik.app.BribevikApplication

/** What the radio screen (Header.RadioScreen) reports to its view model. */
sealed interface RadioEvent {
    /** A category of the category column was chosen; null: all stations ("__all__"). */
    data class CategorySelected(val categoryId: String?) : RadioEvent
    /** The next station after the one playing, in the shown category's order. */
    object Next : RadioEvent
    /** The station before the one playing. */
    object Previous : RadioEvent
}

/**
 * The radio screen's view model (RadioScreen.kt: `onEvent(RadioEvent)`): the selected playlist's
 * radio categories and stations from [RadioStationRepository], the stations filtered by the
 * selected category, and the station playing now.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ViewModelHolder(private val repository: RadioStationRepository, private val player: RadioPlayer? = null) : ViewModel() {
    /**
     * Null means every station; the "__all__" sentinel is never stored.
     */
    private val selectedCategory = MutableStateFlow<String?>(null)

    /** Loading until the selected playlist's stations are read. */
    @JvmField
    val uiState: StateFlow<RadioState> = repository.selectedPlaylistId.flatMapLatest { playlistId ->
        if (playlistId == null) {
            flowOf(RadioState(false, emptyList(), null, emptyList()))
        } else {
            // combine waits for one value from each of the three flows, then re-emits on any
            // change. Categories with a null key are dropped. With selected "5", only stations
            // whose categoryId is "5" are kept; with null, all of them are.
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
        // The sentinel is mapped to null here too, even if a caller sends it. Next and Previous
        // launch in viewModelScope and do nothing when no player was given; they step within the
        // category selected at that moment.
        when (event) {
            is RadioEvent.CategorySelected -> selectedCategory.value = event.categoryId?.takeIf { it != "__all__" }
            RadioEvent.Next, RadioEvent.Previous -> viewModelScope.launch { player?.step(event == RadioEvent.Next, selectedCategory.value) }
        }
    }

    /** Channel up and media next play the next station, channel down and media previous the previous one. */
    fun onKey(event: KeyEvent): Boolean {
        // Any other key returns false so it travels on to the focused content.
        val next = when (event.keyCode) {
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_MEDIA_NEXT -> true
            KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS -> false
            else -> return false
        }
        // Only ACTION_DOWN steps the station, but the matching key-up also returns true and is
        // consumed. A held key sends repeated ACTION_DOWN events, and each repeat steps again.
        if (event.action == KeyEvent.ACTION_DOWN) onEvent(if (next) RadioEvent.Next else RadioEvent.Previous)
        return true
    }
}

/** The radio route's content with its next/previous station keys (the route's ViewModelHolder). */
@Composable
fun RadioKeys(content: @Composable () -> Unit) {
    // The view model comes from the current ViewModelStoreOwner, so screens under the same owner
    // share one instance.
    val model: ViewModelHolder = viewModel()
    // A preview handler sees the key before the children do, and returning true keeps it from
    // them.
    Box(Modifier.onPreviewKeyEvent { model.onKey(it.nativeKeyEvent) }) { content() }
}

/**
 * Radio playback on the app's player (PlaybackController, as a live stream): a station's own URL
 * (M3U) or else its Xtream live URL (ChannelRepository.resolveUrl); then the next or previous station.
 */
class RadioPlayer(private val container: ServiceContainer2) {
    /**
     * The repository is fetched from the container on every access, not cached.
     */
    private val stations get() = container.radioStationRepository.get() as RadioStationRepository

    /** A station whose stream can't be had (locked, refused by the allow-list) is logged and left unplayed. */
    suspend fun play(station: RadioStationEntity) {
        val stream = try {
            // The station's own URL wins. It counts as HLS when the part before any query ends in
            // ".m3u8" in any case; for example "x.M3U8?t=1" becomes "x.M3U8", which matches.
            val own = stations.resolveStreamUrl(station.playlistId, station.streamId)
            if (own != null) StreamResult(own, null, own.substringBefore('?').endsWith(".m3u8", true), "aac", emptyMap(), station.name)
            else (container.channelRepository.get() as ChannelRepository).resolveUrl(station.playlistId, station.streamId, null) as StreamResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // After a failure, playing and nowPlaying still name the previous station.
            Log.w("RadioPlayer", "station ${station.streamId}: $e")
            return
        }
        // The station is recorded as playing before the player loads it.
        stations.playing.value = station
        stations.nowPlaying.value = station.streamId
        // The controller call runs on the main dispatcher, and runs immediately when the caller is
        // already on main.
        withContext(Dispatchers.Main.immediate) { PlaybackController.loadDefault(container.playbackController.get() as PlaybackController, stream, null, 0x10) }
    }

    /** The station after ([next]) or before the one playing, in [categoryId]'s order (null: every station). */
    suspend fun step(next: Boolean, categoryId: String?) {
        // With nothing playing, a step does nothing.
        val current = stations.playing.value ?: return
        // When adjacent returns null, nothing is played and the current station stays.
        stations.adjacent(current, next, categoryId)?.let { play(it) }
    }

    companion object {
        /** The nav host's station callback (ValueLambda kind 6): plays [station] on the app's container. */
        @JvmStatic
        fun select(context: Context, station: RadioStationEntity) {
            // The launch uses the container's scope, not one belonging to a screen.
            val container = (context.applicationContext as BribevikApplication).container
            (container.scope.get() as CoroutineScope).launch { RadioPlayer(container).play(station) }
        }
    }
}
