/*
 * Wires the sports page from database to screen. A flow combines the selected playlist, the active
 * profile and table invalidations. It then reloads the guide's events under the playlist's live
 * filter and keeps only the channels the profile can see. The view model holds that flow and the
 * selected playlist as state flows. The composable lists the events and either plays an event's
 * only channel or opens a dialog to pick one. flatMapLatest cancels an unfinished load whenever an
 * upstream value changes, so an outdated load stops instead of emitting.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.tv.material3.Text
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/*
 * The sports route (SportsRoute: the Live screen's sports entry, UnitLambda 18) in its plain form:
 * today's sports events found in the selected playlist's guide (EpgProgrammeLoader), and the
 * channel to watch one on (SettingsComposables' SportsChannelChooser where several carry it).
 */

/**
 * Today's sports events of the selected playlist for the active profile, read again when the guide
 * or the channels change; each on the channels the profile sees (the guide's channelClause), an
 * event on none left out.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun sportsEvents(settings: SettingsRepository, session: SessionRepository, cache: ChannelCache, db: RoomDatabase, channels: ChannelRepository): Flow<List<LiveEvent>> =
    combine(settings.selectedPlaylistId, session.activeProfileId(), db.invalidationTracker.createFlow("epg_programmes", "favorites", *GuideQueries.PROFILE_TABLES)) { playlist, profile, _ -> playlist to profile }
        .flatMapLatest { (playlist, profile) ->
            if (playlist == null) flowOf(emptyList())
            else channels.observeLiveFilter(playlist).flatMapLatest { filter ->
                flow {
                    // Computed before loading, for the current filter. For example, an event on
                    // channels 3 and 7 where only 7 is visible is emitted with channel 7 alone.
                    val visible = GuideQueries.visibleChannels(cache, playlist, filter)
                    // The loader's third value binds the favourites' profile (StreamDbOperation 19).
                    EpgProgrammeLoader(playlist, System.currentTimeMillis(), profile, cache).invoke { events ->
                        emit(events.mapNotNull { e -> e.channels.filter { it.channelId in visible }.takeIf { it.isNotEmpty() }?.let { e.copy(channels = it) } })
                    }
                }
            }
        }

/** The sports page's model: the events and the selected playlist their channels play from. */
class SportsViewModel(val settings: SettingsRepository, session: SessionRepository, cache: ChannelCache, db: RoomDatabase, channels: ChannelRepository) : ViewModel() {
    /**
     * Null until the first list arrives, which the screen shows as loading. Loading keeps running
     * for 5 seconds after the last collector leaves, so a quick return reuses it rather than
     * starting over.
     */
    val events: StateFlow<List<LiveEvent>?> = sportsEvents(settings, session, cache, db, channels).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * Collected eagerly from creation, so the id is already known when an event is picked; while
     * it is null, picking does nothing.
     */
    val playlistId: StateFlow<Long?> = settings.selectedPlaylistId.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

/** The events, live first; picking one plays its channel, or asks which one ([onPlay]: stream id, playlist id). */
@Composable
fun SportsScreen(viewModel: SportsViewModel, onPlay: (Long, Long) -> Unit) {
    val events = viewModel.events.collectAsState().value
    val playlistId = viewModel.playlistId.collectAsState().value
    // The event whose chooser dialog is open; null keeps the dialog closed.
    var choosing by remember { mutableStateOf<LiveEvent?>(null) }
    // Remembered, so the short time format is created once rather than on every recomposition.
    val time = remember { java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT) }
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.sports_today))
        when {
            events == null -> Text(stringResource(R.string.vod_loading))
            events.isEmpty() -> Text(stringResource(R.string.vod_empty))
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(events.size) { index ->
                    val event = events[index]
                    // A live event shows the live label in place of its start time.
                    val whenText = if (event.status == EventStatus.LIVE_NOW) stringResource(R.string.home_sports_live) else time.format(java.util.Date(event.startMillis))
                    // listOfNotNull drops a missing competition. A live match with no competition
                    // on channels A and B therefore reads as the live label, the title and "A, B",
                    // joined by dots.
                    val line = listOfNotNull(whenText, event.title, event.competition, event.channels.joinToString(", ") { it.channelName }).joinToString(" · ")
                    UpdateButton(line, {
                        // Without a selected playlist the click is ignored, since onPlay needs the
                        // playlist id.
                        val id = playlistId ?: return@UpdateButton
                        // Events with no channels never reach this point because sportsEvents
                        // drops them, so the chooser branch always has at least two channels to
                        // offer.
                        if (event.channels.size == 1) onPlay(event.channels[0].channelId, id) else choosing = event
                    }, Modifier.testTag("sports_event_$index"))
                }
            }
        }
    }
    // Returning early skips the dialog while nothing is chosen; the list above is composed either
    // way.
    val event = choosing ?: return
    // Dismissing clears choosing, which removes the dialog on the next recomposition.
    Dialog(onDismissRequest = { choosing = null }) {
        val requester = remember { FocusRequester() }
        val chooser = SportsChooser(event.title, event.channels.map { SportsChannel(it.channelName, it.logoUrl, it.channelId) })
        // Closes the dialog before playing. value is the Long channel id from the chooser's
        // SportsChannel, and when there is no playlist id only the closing happens.
        val onSelect = object : DatabaseTask {
            override fun invoke(value: Any?): Any? {
                choosing = null
                playlistId?.let { onPlay(value as Long, it) }
                return Unit
            }
        }
        Column(Modifier.width(420.dp).background(Color(0xFF202020), RoundedCornerShape(12.dp)).padding(16.dp)) {
            // remember(event) keeps one SettingsComposables per event, so it holds the chooser and
            // onSelect from the composition that first built it for that event.
            JavaBridge(remember(event) { SettingsComposables(chooser, ComposeValue(requester), onSelect, 11.toByte()) }).invoke(object : LayoutScope {}, currentComposer, 0)
        }
        // Focus is requested once, when the dialog enters composition; runCatching absorbs the
        // IllegalStateException that requestFocus throws if the requester is not attached yet.
        DisposableEffect(Unit) { runCatching { requester.requestFocus() }; onDispose { } }
    }
}
