package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * HomeScreen's continue-watching row (HomeRows.UpperRow): one card per [LazyListEntry], focus
 * tracked under "continue:key:type"; a click opens the item ([onOpen]: PairActionFunction 0), a
 * long press asks for its card menu ([onMenu]: AnalyticsEventHandler 2).
 */
@Composable
fun ContinueWatchingRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: wf2, onMenu: wf2) {
    HomeCardRow(stringResource(R.string.home_continue_watching), items) { item ->
        val entry = item as LazyListEntry
        val progress = if (entry.durationMs > 0) (entry.positionMs.toFloat() / entry.durationMs).coerceIn(0f, 1f) else null
        HomeCard("continue:${entry.key}:${entry.type}", ReleaseTagParser.cleanTitle(entry.title), null, progress, trackFocus,
            { onOpen.b(entry) }, { onMenu.b(entry) })
    }
}

/**
 * HomeScreen's next-up row (HomeRows.LowerRow): one card per [NextUpUi] with its season/episode
 * label by kind; focus key "next:episodeId"; click plays the episode, long press opens the menu.
 */
@Composable
fun NextUpRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: wf2, onMenu: wf2) {
    HomeCardRow(stringResource(R.string.home_next_up), items) { item ->
        val next = item as NextUpUi
        val ep = next.episode
        val label = when (next.kind) {
            NextUpKind.CONTINUE -> stringResource(R.string.next_up_continue, ep.season, ep.episode)
            NextUpKind.NEXT_EPISODE -> stringResource(R.string.next_up_next_episode, ep.season, ep.episode)
            NextUpKind.NEW_SEASON -> stringResource(R.string.next_up_new_season)
        }
        HomeCard("next:${ep.id}", ReleaseTagParser.cleanTitle(next.seriesTitle), label, null, trackFocus,
            { onOpen.b(next) }, { onMenu.b(next) })
    }
}

/** A titled horizontal row of cards; an empty row shows nothing. */
@Composable
private fun HomeCardRow(title: String, items: List<*>, card: @Composable (Any?) -> Unit) {
    if (items.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        BasicText(title, Modifier.padding(horizontal = 24.dp), style = TextStyle(color = Color.White, fontSize = 20.sp))
        LazyRow(contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(items) { card(it) }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HomeCard(key: String, title: String, subtitle: String?, progress: Float?, trackFocus: (String) -> Any?, onClick: () -> Unit, onLongClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Column(
        Modifier.width(220.dp)
            .then(Modifier2.real(trackFocus(key)))
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color(0x33FFFFFF) else Color(0x14FFFFFF), shape)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(12.dp)
    ) {
        BasicText(title, style = TextStyle(color = Color.White, fontSize = 16.sp), maxLines = 2)
        if (subtitle != null) BasicText(subtitle, style = TextStyle(color = Color(0xB3FFFFFF), fontSize = 13.sp))
        if (progress != null) {
            Box(Modifier.padding(top = 8.dp).fillMaxWidth().height(3.dp).background(Color(0x33FFFFFF))) {
                Box(Modifier.fillMaxWidth(progress).height(3.dp).background(Color.White))
            }
        }
    }
}

/** A continue-watching movie (HomeViewModel.continueWatching) as its home card. */
fun continueEntry(movie: VodMovieEntity): LazyListEntry =
    LazyListEntry(movie.playlistId, movie.streamId, "movie", movie.streamId, movie.title, movie.posterUrl, 0L, 0L)

/**
 * The home rows' state over HomeViewModel: continue watching from its active profile and playlist
 * (the upper row); next up and the channel rows stay empty until their sources join.
 */
val HomeViewModel.homeState: Flow<HomeState>
    get() = continueWatching.map { movies ->
        HomeState(RowItems(movies.map(::continueEntry)), HomeState.EMPTY.lowerRowItems, HomeState.EMPTY.recentChannels, HomeState.EMPTY.trendingChannels)
    }
