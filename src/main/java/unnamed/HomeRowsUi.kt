/*
 * Renders the home screen's card rows and builds their data. Each row composable gives HomeCardRow
 * a title, a count and a card lambda per index. HomeCardRow skips empty rows and lays cards out in
 * a LazyRow, and every card ends up in FocusCard, which handles focus highlighting, click and long
 * press. The continue-watching and next-up rows hand card content to LazyItemContent (variant 0 or
 * 1), built once per set of inputs, while the channel and live-now rows cast each item and build
 * HomeCard directly. homeRows combines four repository flows into one HomeState.
 */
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import kotlinx.coroutines.flow.combine

/**
 * HomeScreen's continue-watching row (HomeRows.UpperRow): the given cards of [LazyItemContent]
 * (variant 0: one ContinueCard per [LazyListEntry], focus tracked under "continue:key:type"); a
 * click opens the item ([onOpen]: PairActionFunction 0), a long press asks for its card menu
 * ([onMenu]: AnalyticsEventHandler 2).
 */
@Composable
fun ContinueWatchingRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: wf2, onMenu: wf2) {
    // remember is keyed on all four inputs, so a new list or a new callback builds a fresh
    // LazyItemContent, while a recomposition with the same inputs reuses it. The callbacks are
    // adapted to UnaryFunction, and trackFocus's argument is cast to String.
    val content = remember(items, trackFocus, onOpen, onMenu) {
        LazyItemContent(items, UnaryFunction { trackFocus(it as String) }, UnaryFunction { onOpen.b(it) }, UnaryFunction { onMenu.b(it) }, 0)
    }
    // Each card calls the content with this LazyItemScope wrapped in ComposeValue, its index, the
    // current composer, and 0 as its changed flags.
    HomeCardRow(stringResource(R.string.home_continue_watching), items.size) { index ->
        content.invoke(ComposeValue(this), index, Composer.wrap(currentComposer), 0)
    }
}

/**
 * HomeScreen's next-up row (HomeRows.LowerRow): [LazyItemContent]'s variant 1, one HomePosterCard
 * per [NextUpUi] with its season/episode label by kind; focus key "next:episodeId"; click plays the
 * episode, long press opens the menu.
 */
@Composable
fun NextUpRow(items: List<*>, trackFocus: (String) -> Any?, onOpen: wf2, onMenu: wf2) {
    // Same wiring as the continue-watching row; only the variant (1) and the title differ.
    val content = remember(items, trackFocus, onOpen, onMenu) {
        LazyItemContent(items, UnaryFunction { trackFocus(it as String) }, UnaryFunction { onOpen.b(it) }, UnaryFunction { onMenu.b(it) }, 1)
    }
    HomeCardRow(stringResource(R.string.home_next_up), items.size) { index ->
        content.invoke(ComposeValue(this), index, Composer.wrap(currentComposer), 0)
    }
}

/**
 * HomeScreen's recent/trending channel rows (ObfuscatedStateHelpers.channelSection): one card per
 * channel ([MovieRecord]), focus key "keyPrefix:id"; click opens it, long press asks for its menu.
 */
@Composable
fun ChannelRow(title: String, items: List<*>, keyPrefix: String, trackFocus: (String) -> Any?, onOpen: (Any?) -> Any?, onMenu: (Any?) -> Any?) {
    HomeCardRow(title, items.size) { index ->
        val channel = items[index] as MovieRecord
        // The card has no subtitle and no progress bar; both click and long press pass the whole
        // MovieRecord.
        HomeCard(ReleaseTagParser.cleanTitle(channel.title), null, null, Modifier2.real(trackFocus("$keyPrefix:${channel.id}")),
            { onOpen(channel) }, { onMenu(channel) })
    }
}

/**
 * HomeScreen's live-now row (ScreenContentLambda kind 5, SharedUi.LiveNowRow): one card per
 * [LiveNowItem] (channel name, the programme's title or "Live now", its subtitle), focus key
 * "live:id"; the row's one callback ([onLongPress]: LiveNowLongPress) takes the item on click and on long press.
 */
@Composable
fun LiveNowRow(items: List<*>, trackFocus: (String) -> Any?, onLongPress: (Any?) -> Any?) {
    // The same string serves as the row title and as the card text when an item has no title.
    val fallback = stringResource(R.string.home_live_now_fallback)
    HomeCardRow(fallback, items.size) { index ->
        val item = items[index] as LiveNowItem
        // listOfNotNull drops a null subtitle, so the second line is either the title alone or
        // "title · subtitle". Because of the fallback it is never null, so every live card shows a
        // second line.
        HomeCard(item.channel.name, listOfNotNull(item.title ?: fallback, item.subtitle).joinToString(" · "), null,
            Modifier2.real(trackFocus("live:${item.channel.id}")), { onLongPress(item) }, { onLongPress(item) })
    }
}

/** The continue-watching card (AppCommon.ContinueCard): title and watched progress. */
@Composable
fun ContinueCard(entry: LazyListEntry, onClick: Provider3, modifier: Modifier, onLongClick: Provider3) {
    // Progress is shown only when the duration is positive, and it is clamped to 0..1. Position
    // 30000 of 60000 gives 0.5, a position past the end gives 1, and a zero duration shows no bar
    // instead of an infinite or NaN fraction.
    val progress = if (entry.durationMs > 0) (entry.positionMs.toFloat() / entry.durationMs).coerceIn(0f, 1f) else null
    HomeCard(ReleaseTagParser.cleanTitle(entry.title), null, progress, modifier, { onClick.invoke() }, { onLongClick.invoke() })
}

/**
 * The next-up poster card (AppCommon.HomePosterCard): the poster ([PosterCardContent]: the episode
 * label as its title badge, the next-up label as its subtitle badge) above the series title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomePosterCard(title: String, imageUrl: String?, label: String, episodeLabel: String, description: String, onClick: Provider3, modifier: Modifier, onLongClick: Provider3) {
    FocusCard(modifier, { onClick.invoke() }, { onLongClick.invoke() }) {
        Box(Modifier.width(196.dp).height(110.dp)) {
            // The poster box is 196 by 110 dp, and the same sizes go to PosterCardContent as
            // floats. It also receives SessionFactory.INSTANCE as its first argument and 0 as its
            // changed flags.
            PosterCardContent(imageUrl, description, 196f, 110f, episodeLabel, label).invoke(SessionFactory.INSTANCE, Composer.wrap(currentComposer), 0)
        }
        BasicText(title, Modifier.padding(top = 8.dp), style = TextStyle(color = Color.White, fontSize = 16.sp), maxLines = 2)
    }
}

/** A titled horizontal row of [count] cards; an empty row shows nothing. */
@Composable
private fun HomeCardRow(title: String, count: Int, card: @Composable LazyItemScope.(Int) -> Unit) {
    // Returning before the Column means an empty row adds no title and no spacing.
    if (count == 0) return
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        BasicText(title, Modifier.padding(horizontal = 24.dp), style = TextStyle(color = Color.White, fontSize = 20.sp))
        LazyRow(contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(count) { card(it) }
        }
    }
}

/**
 * Draws the title, an optional subtitle and an optional progress bar. The bar is a 3dp track whose
 * white fill uses fillMaxWidth(progress), so a progress of 0.25 fills a quarter of it.
 */
@Composable
private fun HomeCard(title: String, subtitle: String?, progress: Float?, modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit) {
    FocusCard(modifier, onClick, onLongClick) {
        BasicText(title, style = TextStyle(color = Color.White, fontSize = 16.sp), maxLines = 2)
        if (subtitle != null) BasicText(subtitle, style = TextStyle(color = Color(0xB3FFFFFF), fontSize = 13.sp))
        if (progress != null) {
            Box(Modifier.padding(top = 8.dp).fillMaxWidth().height(3.dp).background(Color(0x33FFFFFF))) {
                Box(Modifier.fillMaxWidth(progress).height(3.dp).background(Color.White))
            }
        }
    }
}

/** A focusable 220dp card: lighter while focused; click and long press. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FocusCard(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit, content: @Composable () -> Unit) {
    // Focus is remembered per card and updated by onFocusChanged, and the background colour
    // follows it. The card's own 220dp width comes first in the chain, ahead of the caller's
    // modifier.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    Column(
        Modifier.width(220.dp)
            .then(modifier)
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color(0x33FFFFFF) else Color(0x14FFFFFF), shape)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(12.dp)
    ) { content() }
}

/** A continue-watching movie (HomeViewModel.continueWatching) as its home card. */
fun continueEntry(movie: VodMovieEntity): LazyListEntry =
    LazyListEntry(movie.playlistId, movie.streamId, "movie", movie.streamId, movie.title, movie.posterUrl, 0L, 0L)

/**
 * The home rows of [portal]'s profile and playlist: continue watching (the upper row), next up (the lower
 * row), the recent channels and live now; trending stays empty (no store counts channel plays).
 */
fun VodRepository.homeRows(portal: Portal?): Flow<HomeState> =
    combine(continueWatching(portal), nextUp(portal), recentChannels(portal), liveNow(portal)) { movies, next, recent, now ->
        HomeState(RowItems(movies.map(::continueEntry)), RowItems(next), RowItems(recent), HomeState.EMPTY.trendingChannels, now)
    }
