/*
 * Hosts the home route and its screen. HomeRoute keeps the live flag in the back-stack entry's
 * saved state, so the choice between the home screen and the Live screen survives recreation, and
 * it wires navigation callbacks into HomeScreen. HomeScreen builds its shared pieces once (the
 * view model, the card-menu host, the focus map and the focused-key holder) and hands them to each
 * row body in a lazy column. In HomeCardMenuHostState, a long press sets menu and the menu's entry
 * runs select. Marking an episode's series goes through markCount, then confirmMarkSeries, and can
 * end in markFailed.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * HomeRoute's screen (BribevikApp.kt's home content, ChannelUtils.showListWithAction): the home screen
 * until its Live TV card or the drawer's Live TV section (openSection) opens the Live screen ([live]) in
 * its place (the entry's "live" flag); back returns to the home screen.
 */
@Composable
fun HomeRoute(nav: NavController, onPlayChannel: (Any?, Any?) -> Any?, live: @Composable () -> Unit) {
    // The cast requires the composition to run inside a navigation back-stack entry; anywhere else
    // it throws ClassCastException.
    val handle = (LocalLifecycleOwner.current as NavBackStackEntry).savedStateHandle
    val showLive by remember(handle) { handle.getStateFlow(LIVE_FLAG, false) }.collectAsState()
    // Back is intercepted only while the Live screen shows, and then clearing the flag brings the
    // home screen back; otherwise back goes to navigation as usual.
    BackHandler(showLive) { handle[LIVE_FLAG] = false }
    if (showLive) return live()
    // Playing a title passes the stream id first, then null, the playlist id and true. Live TV
    // only sets the flag and does not navigate.
    HomeScreen(onPlayChannel, { pl, id -> NavController.navigate(nav, NavRequest(id, null, pl, true)) }, { NavController.navigate(nav, MovieDetailRoute(it)) },
        { handle[LIVE_FLAG] = true }, { NavController.navigate(nav, SettingsRoute) }, { NavController.navigate(nav, SportsRoute) })
}

/** The home route entry's flag: the Live screen shows in place of the home screen. */
const val LIVE_FLAG = "live"

/**
 * HomeScreen: a column of the given item bodies over the selected playlist's home state (SearchStateHolder):
 * the sync line with its removal prompt and notice (SettingsComposables 4), the Live TV and Settings cards
 * (ScreenContentLambda 4), continue watching (HomeSectionRenderer 0), live now (ScreenContentLambda 5),
 * next up (HomeSectionRenderer 1), the hero row (ScreenContentLambda 7), today's sports events
 * (ScreenContentLambda 6: a card opens the sports page, [onOpenSports]) and the recent and trending
 * channels (SectionComposable 0/1). A channel plays ([onPlayChannel]: stream id, playlist id), a
 * title plays ([onPlayVod]: playlist id, stream id), a hero card opens its movie ([onOpenMovie]); a card's long press opens its menu ([HomeCardMenuHostState]).
 */
@Composable
fun HomeScreen(onPlayChannel: (Any?, Any?) -> Any?, onPlayVod: (Long, Long) -> Unit, onOpenMovie: (Long) -> Unit, onLive: () -> Unit, onSettings: () -> Unit, onOpenSports: () -> Unit) {
    val holder: SearchStateHolder = viewModel()
    // Sports events default to an empty list when the flow holds null, and they are turned into an
    // immutable list for the sports row.
    val sports = viewModel<SportsViewModel>().events.collectAsState().value.orEmpty().toImmutableList()
    val state = ByteValue(holder.state.flow.collectAsState())
    // Reads the selected playlist each time it is called, so callbacks built once still see later
    // selections. It returns null while no playlist is selected.
    val playlistId = { (state.value as HomeState).selected?.id }
    val scope = rememberCoroutineScope()
    // Rebuilt only when the view model changes. It keeps the lambda rather than a playlist id, so
    // its actions use the playlist that is selected when they run.
    val menu = remember(holder) { HomeCardMenuHostState(playlistId, holder.vodRepository, holder.repository, holder.seriesRepository, scope) }
    val focusRequesters = remember { mutableMapOf<Any?, Any?>() }
    val focused = remember { ByteValue(mutableStateOf<Any?>(null)) }
    val open = remember(onPlayVod) { kg2 { pl, id -> onPlayVod(pl as Long, id as Long) } }
    // With no playlist selected, a channel click does nothing and yields null.
    val channel: (Any?) -> Any? = { id -> playlistId()?.let { onPlayChannel(id, it) } }
    LazyColumn(Modifier.testTag("home")) {
        // Each row body becomes one lazy item, invoked with the item scope, the composer and 0
        // changed flags. The order of the calls below is the order on screen.
        fun row(body: Any) = item { JavaBridge(body).invoke(this, currentComposer, 0) }
        row(SettingsComposables(null, state, holder, 4.toByte()))
        row(ScreenContentLambda(onLive, onSettings, focusRequesters, focused))
        row(HomeSectionRenderer(focusRequesters, focused, open, menu, state, 0.toByte()))
        row(ScreenContentLambda(focusRequesters, focused, { channelId: Any?, _: Any?, _: Any? -> channel(channelId) }, state, 5.toByte()))
        row(HomeSectionRenderer(focusRequesters, focused, open, menu, state, 1.toByte()))
        row(ScreenContentLambda(focusRequesters, focused, { _: Any?, id: Any? -> onOpenMovie(id as Long) }, state, 7.toByte()))
        row(ScreenContentLambda(sports, focusRequesters, focused, { onOpenSports() }, 6.toByte()))
        row(SectionComposable(focusRequesters, focused, channel, menu, state, 0.toByte()))
        row(SectionComposable(focusRequesters, focused, channel, menu, state, 1.toByte()))
    }
    val event by menu.menu.collectAsState()
    event?.let { HomeCardMenu(it, menu) }
    // A non-null count shows the mark-series confirmation; confirmMarkSeries or dismissMarkConfirm
    // set it back to null, which hides it.
    menu.markCount.collectAsState().value?.let { count ->
        JavaBridge(remember(menu) { SettingsComposables(count, menu, null as Any?, 3.toByte()) }).invoke(object : LayoutScope {}, currentComposer, 0)
    }
    if (menu.markFailed.collectAsState().value) JavaBridge(remember(menu) { ComposeLambda(menu as Any, scope as Any, 5.toByte()) }).invoke(currentComposer, 0)
}

/** A home card's menu (HomeCardMenu.kt's entries): mark the episode's series watched, or remove the card from its row. */
@Composable
fun HomeCardMenu(event: ContentEvent, host: HomeCardMenuHostState) {
    val label = when {
        event.type == ContentType.EPISODE -> stringResource(R.string.home_mark_series_confirm)
        event.inContinueWatching -> stringResource(R.string.vod_clear_continue)
        else -> stringResource(R.string.home_remove_recent)
    }
    val close = { host.menu.value = null }
    DialogHost(close) {
        AlertPanel(event.title, null, Modifier, DialogAction(label, screenAction { host.select(event) }),
            DialogAction(stringResource(R.string.playlists_cancel), screenAction(close)), null, "home_menu", null)
    }
}

/**
 * The home card menu's host: a card's long press (its ContentEvent) opens the menu ([menu]); the entry
 * removes the card from continue watching or the recent channels, or asks to mark the episode's series
 * watched ([markCount]: its episode count; MarkHolder); a mark that fails raises [markFailed] until dismissed.
 */
class HomeCardMenuHostState(private val playlistId: () -> Long?, private val vod: VodRepository, private val channels: ChannelRepository,
                            private val series: SeriesRepository, private val scope: CoroutineScope) : ClickHandler, MarkHolder {
    @JvmField val markFailed = MutableStateFlow(false)
    val menu = MutableStateFlow<ContentEvent?>(null)
    val markCount = MutableStateFlow<Int?>(null)
    private var markSeries = 0L

    override fun invoke(event: Any?): Any? {
        // Casting to ContentEvent means any other event type throws. A newer event replaces a menu
        // that is already open.
        menu.value = event as ContentEvent
        return Unit
    }

    /** The menu's entry on [event]'s card. */
    fun select(event: ContentEvent) {
        // The menu closes before the playlist check, so choosing an entry while no playlist is
        // selected only closes it.
        menu.value = null
        val pl = playlistId() ?: return
        scope.launch {
            when {
                // An episode that is not found changes nothing. Otherwise its series id is stored
                // for confirmMarkSeries, and the count is the size of the episode flow's first
                // emission.
                event.type == ContentType.EPISODE -> series.findEpisode(pl, event.id)?.let {
                    markSeries = it.seriesId
                    markCount.value = series.observeSeriesEpisodes(pl, it.seriesId).first().size
                }
                event.inContinueWatching -> vod.syncMovieHistory(pl, event.id)
                else -> channels.removeFromRecent(pl, event.id)
            }
        }
    }

    override fun confirmMarkSeries() {
        markCount.value = null
        val pl = playlistId() ?: return
        scope.launch {
            // Cancellation is rethrown so the coroutine stops normally. Any other exception, a
            // null result or Unchanged counts as a failure and raises markFailed.
            val result = try { series.fetchEpisodes(pl, markSeries, true) } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
            if (result == null || result == WatchedUpdate.Unchanged) markFailed.value = true
        }
    }

    override fun dismissMarkConfirm() {
        markCount.value = null
    }

    fun dismissMarkFailed() {
        markFailed.value = false
    }
}
