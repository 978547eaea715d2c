package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/*
 * The search screen (SearchRoute) in its plain form: the query field, the hits by kind (channels,
 * movies, series, programmes) or the empty result, and the programme dialog with its reminder.
 */

/** SearchScreen.show's callbacks as the nav host hands them (AppNavHostContent). */
@Composable
fun SearchRouteScreen(onPlayChannel: ComposableFunction2, onOpenMovie: Function1<Any?, Any?>, onOpenSeries: Function1<Any?, Any?>, onPlayProgramme: ComposableFunction2, onBack: Provider3) {
    SearchContent(
        onPlayChannel = { channel -> onPlayChannel.invoke(channel.id, channel.playlistId, null) },
        onOpenSeries = { series -> onOpenSeries.invoke(series.seriesId) },
        onPlayProgramme = { selection -> onPlayProgramme.invoke(selection.channel.channelId, selection.channel.sourceId, selection.program.startMillis) },
        onBack = { onBack.invoke() },
        viewModel = viewModel(),
    )
}

@Composable
fun SearchContent(
    onPlayChannel: (ChannelSummary) -> Unit,
    onOpenSeries: (SeriesEntity) -> Unit,
    onPlayProgramme: (ProgramSelection) -> Unit,
    onBack: () -> Unit,
    viewModel: SearchViewModel,
) {
    val state by viewModel.searchFlow.collectAsState()
    val query by viewModel.queryState.collectAsState()
    val open by viewModel.openProgramme.collectAsState()
    val reminderSet by viewModel.reminderSet.collectAsState()
    val results = state.results
    val timeFormat = remember { java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT) }
    // The field takes the focus when the screen opens, so typing goes to the query.
    val fieldFocus = remember { FocusRequester() }
    LaunchedEffect(Unit) { fieldFocus.requestFocus() }
    val focusManager = LocalFocusManager.current
    Column(Modifier.fillMaxSize().padding(32.dp).testTag("search"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.nav_search), style = MaterialTheme.typography.headlineMedium)
        BasicTextField(
            query ?: "", { viewModel.setQuery(it) },
            Modifier.fillMaxWidth().focusRequester(fieldFocus)
                // Down leaves the field for the results (the field keeps other keys).
                .onPreviewKeyEvent { e -> e.type == KeyEventType.KeyDown && e.key == Key.DirectionDown && focusManager.moveFocus(FocusDirection.Down) }.background(Color(0xFF2A3340)).padding(8.dp).testTag("search_query"),
            textStyle = TextStyle(color = Color.White),
            singleLine = true,
        )
        if (!query.isNullOrBlank() && results.isEmpty) {
            Text(stringResource(R.string.search_no_results), Modifier.testTag("search_empty"))
        }
        LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            section(R.string.nav_live, results.channels, { it.name }, onPlayChannel)
            // A movie opens its detail once the nav host has a movie route; until then it is listed only.
            section(R.string.nav_movies, results.movies, { it.title }, {})
            section(R.string.nav_series, results.series, { it.title }, onOpenSeries)
            section(R.string.search_programmes, results.programmes, { "${it.candidate.title} · ${it.candidate.movie.name} · " + timeFormat.format(java.util.Date(it.candidate.streamId * 1000L)) }) { viewModel.openProgramme(it) }
        }
        AppButton(text = stringResource(R.string.playlists_cancel), onClick = onBack)
    }
    open?.let { selection ->
        // The guide's programme dialog (ProgramDialogContent, as GuideScreenKt.ProgramDialog fills it): watch live,
        // watch the recording of an ended programme with catch-up, the reminder of an upcoming one, close.
        val now = System.currentTimeMillis()
        val ended = selection.program.endMillis <= now
        val live = !ended && selection.program.startMillis <= now
        val channel = ChannelSummary(selection.channel.channelId, selection.channel.sourceId, 0, selection.channel.name, null, selection.channel.hasCatchup, null)
        val times = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)
        val timeText = stringResource(R.string.guide_program_time, times.format(selection.program.startMillis), times.format(selection.program.endMillis))
        Dialog(onDismissRequest = { viewModel.onDialogDismiss() }) {
            Column {
                JavaBridge(
                    ProgramDialogContent(
                        selection.channel, selection.program, timeText, live, callback { onPlayChannel(channel) },
                        ended && selection.channel.hasCatchup, callback { onPlayProgramme(selection) }, ended, reminderSet,
                        callback { viewModel.onToggleReminder() }, callback { viewModel.onDialogDismiss() },
                    ),
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}

private fun callback(action: () -> Unit): Callback = object : Callback {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}

private fun <T> androidx.compose.foundation.lazy.LazyListScope.section(title: Int, items: List<T>, label: (T) -> String, onOpen: (T) -> Unit) {
    if (items.isEmpty()) return
    item { Text(stringResource(title), style = MaterialTheme.typography.titleMedium) }
    items(items) { item -> UpdateButton(label(item), { onOpen(item) }, Modifier.testTag("search_result")) }
}

/** A programme hit as the dialog shows it: its row in the guide (times, description) and its channel. */
suspend fun ProgramGuideCache.selection(match: ProgrammeMatch): ProgramSelection? {
    val hit = match.candidate
    val programme = performSuspending(cache.store.programmes.database, true, false) { c: SQLiteConnection ->
        c.prepare("SELECT title, description, category, startEpochSec, endEpochSec FROM epg_programmes WHERE playlistId = ? AND epgChannelId = ? AND startEpochSec = ?").use { st ->
            st.bindLong(1, hit.playlistId)
            st.bindText(2, hit.channelId)
            st.bindLong(3, hit.streamId)
            if (!st.step()) null
            else ProgrammeInfo(st.getText(0), if (st.isNull(1)) null else st.getText(1), if (st.isNull(2)) null else st.getText(2), st.getLong(3) * 1000L, st.getLong(4) * 1000L)
        }
    } ?: return null
    val channel = hit.movie
    return ProgramSelection(ChannelId(channel.id, channel.playlistId, channel.id, channel.name, null, channel.number, hit.channelId, channel.hasArchive), programme, true)
}
