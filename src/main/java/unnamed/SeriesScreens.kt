/*
 * Renders two TV screens from view model state: a series browser, where a row of tiles picks a
 * source (favourites, recent, all, or one provider category) and a grid shows the matching series
 * as cards, and a series detail with plot, action buttons, season tabs and an episode list. The
 * browser reads its cards from one of three flows, chosen by the selected tile. The "all" and
 * category tiles go through seriesIn, a Room flow that runs its query again whenever vod_series
 * changes. On the detail screen, playing an episode first looks up its saved position. The resume,
 * mark-all and mark-failure dialogs are drawn in the outer Box above the content, and ShownHolder
 * lets the mark-all dialog's actions read and write the Compose flag that shows it.
 */
package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.Text
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/*
 * The series grid (SeriesRoute: MainViewModel) and the series detail (SeriesDetailRoute:
 * PlaybackSyncViewModel) in their plain form.
 */

private const val ALL_TILE = "__all__"

/** The series grid with the view model of its destination. */
@Composable
fun SeriesRoute(onOpenSeries: (Any?) -> Any?) = SeriesScreen(onOpenSeries, viewModel())

/**
 * The tiles (favourites, recent with episode progress, all, the provider's categories) and the
 * series of the selected one; a card opens the series' detail ([onOpenSeries] with its id).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SeriesScreen(onOpenSeries: (Any?) -> Any?, viewModel: MainViewModel) {
    // Each emission of uiState recomposes the screen, so the tiles, the selection and the syncing
    // label always follow the latest state.
    val state by viewModel.uiState.collectAsState()
    // A null category id counts as the all tile, so before anything is picked the "all" tile is
    // ticked and its query runs.
    val selected = state.selectedCategoryId ?: ALL_TILE
    // Every category element must be a MovieSummary, or this cast throws ClassCastException during
    // composition.
    val categories = state.categories.map { it as MovieSummary }
    val scope = rememberCoroutineScope()
    // Remembered so that it outlives recomposition; every card's SeriesMarkHolder and
    // VodMarkFailed share this one target.
    val menuTarget = remember { VodCardMenuTarget() }
    // menuFor names the series whose card menu is open; the menu only shows while marks also holds
    // a holder for it.
    var menuFor by remember { mutableStateOf<SeriesEntry?>(null) }
    // Replaced with a new holder each time a card's menu action runs, so it always belongs to the
    // last card opened.
    var marks by remember { mutableStateOf<SeriesMarkHolder?>(null) }
    Column(Modifier.fillMaxSize().padding(24.dp).testTag("series"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.nav_series))
            // The syncing hint appears only while the sync phase is RUNNING and disappears in
            // every other phase.
            if (state.syncPhase == SyncPhase.RUNNING) Text(stringResource(R.string.vod_syncing))
        }
        // The three fixed tiles come first and the provider categories follow; with two
        // categories, for example, the row has five tiles.
        val tiles = listOf(
            Triple("__favorites__", stringResource(R.string.vod_favorites), state.favoriteCount),
            Triple("__recent__", stringResource(R.string.vod_recent), state.recentCount),
            Triple(ALL_TILE, stringResource(R.string.vod_all), state.totalSeries),
        ) + categories.map { Triple(it.id, it.title, it.count) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each Triple is unpacked into id, name and count; the selected tile is prefixed with
            // a tick, and a click writes its id into selectedCategory.
            items(tiles) { (id, name, count) ->
                UpdateButton((if (id == selected) "✓ " else "") + "$name ($count)", { viewModel.selectedCategory.value = id }, Modifier.testTag("tile_$id"))
            }
        }
        // Only the recent flow carries episode progress; favourites and category series are
        // wrapped with 0 watched of 0 total.
        val cards: List<SeriesProgress> = when (selected) {
            "__favorites__" -> (viewModel.detailFlow as Flow<List<SeriesEntry>>).collectAsState(emptyList()).value.map { SeriesProgress(it, 0, 0) }
            "__recent__" -> (viewModel.episodeFlow as Flow<List<SeriesProgress>>).collectAsState(emptyList()).value
            else -> {
                // The all tile queries every provider category at once, so with categories "1" and
                // "7" the IN list gets two ids; any other tile queries just its own id.
                val ids = if (selected == ALL_TILE) categories.map { it.id } else listOf(selected)
                val playlistId = state.playlistId
                // Keyed on playlistId and ids so the flow is built again only when they change;
                // without a playlist, a flow of one empty list stands in for the query.
                remember(playlistId, ids) { if (playlistId == null) flowOf(emptyList()) else viewModel.repository.seriesIn(playlistId, ids) }
                    .collectAsState(emptyList()).value.map { SeriesProgress(it, 0, 0) }
            }
        }
        // The empty hint sits above the grid, which is still composed and simply holds no items.
        if (cards.isEmpty()) Text(stringResource(R.string.vod_empty))
        // marks is read once into a val, so the null checks below still hold inside the lambdas
        // that capture it.
        val held = marks
        // A menu choice runs held.run on the screen scope; dismissing clears only menuFor and
        // leaves the holder in marks.
        menuFor?.let { entry -> if (held != null) VodCardMenu(entry.name, { value -> scope.launch { held.run(value) } }, { menuFor = null }) }
        // The confirm dialog shows for as long as the holder's shown flow emits true.
        if (held != null && held.shown.collectAsState().value) MarkSeriesConfirm(1, held)
        VodMarkFailed(menuTarget)
        // Columns are at least 220dp wide, so their number follows the width available.
        LazyVerticalGrid(GridCells.Adaptive(220.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Cards are keyed by seriesId, and lazy grids require unique keys, so a list with the
            // same seriesId twice would fail.
            items(cards, key = { it.entry.seriesId }) { card ->
                val entry = card.entry
                // ContinueCard's progress bar is the share of watched episodes.
                ContinueCard(LazyListEntry(state.playlistId ?: 0L, entry.seriesId, "series", entry.seriesId, entry.name, entry.coverUrl, card.watched.toLong(), card.total.toLong()),
                    screenAction { onOpenSeries(entry.seriesId) }, Modifier.testTag("series_${entry.seriesId}"), screenAction {
                        // Without a playlist the menu action does nothing, and no holder or menu
                        // is created.
                        val playlistId = state.playlistId ?: return@screenAction
                        // The holder's launcher runs each block it is given in the screen's
                        // coroutine scope, so that work is cancelled when the screen leaves
                        // composition.
                        marks = SeriesMarkHolder(viewModel.repository, playlistId, entry.seriesId, menuTarget) { scope.launch { it() } }
                        // Set after marks, so when the menu recomposes it already finds this
                        // card's holder.
                        menuFor = entry
                    })
            }
        }
    }
}

/** The series of the given categories of a playlist, in the server's order (at most 500). */
fun SeriesRepository.seriesIn(playlistId: Long, categoryIds: List<String>): Flow<List<SeriesEntry>> =
    createFlow(seriesQueries.db, false, arrayOf("vod_series")) { c ->
        val sql = StringBuilder("SELECT seriesId, title, posterUrl, categoryId, rating FROM vod_series WHERE playlistId = ? AND deletedAt IS NULL AND categoryId IN (")
        // Adds one placeholder per category id; the flow watches only vod_series, so writes to any
        // other table do not trigger a new query.
        appendPlaceholders(sql, categoryIds.size)
        sql.append(") ORDER BY sortOrder LIMIT 500")
        // The statement is closed by use once every row has been read.
        c.prepare(sql.toString()).use { st ->
            VodSql.bind(st, (listOf<Any?>(playlistId) + categoryIds).toTypedArray())
            buildList {
                // Columns are read by position in the SELECT order; poster and rating may be null,
                // and the entry's last field is always null here.
                while (st.step()) add(SeriesEntry(st.getLong(0), st.getText(1), if (st.isNull(2)) null else st.getText(2), st.getText(3), if (st.isNull(4)) null else st.getDouble(4), null))
            }
        }
    }

/** The series detail with the view model of its destination (the route's seriesId). */
@Composable
fun SeriesDetailRouteScreen(onPlay: (Any?, Any?) -> Any?, onResume: (Any?, Any?) -> Any?, onBack: () -> Unit) = SeriesDetailScreen(onPlay, onResume, onBack, viewModel())

/**
 * The series' plot, where it continues (resume or next episode), its seasons and their episodes:
 * play one ([onPlay] with the episode's stream id and playlist from the start; an episode left
 * part-watched asks first, as the movie detail does: [onResume] there or start over), toggle its watched mark, mark the
 * whole series watched (its confirm and failure dialogs), favourite, episode order.
 */
@Composable
fun SeriesDetailScreen(onPlay: (Any?, Any?) -> Any?, onResume: (Any?, Any?) -> Any?, onBack: () -> Unit, viewModel: PlaybackSyncViewModel) {
    // uiState supplies the seasons, the selected season and the loading flag.
    val state by viewModel.uiState.collectAsState()
    // The flow starts as null, so the title stays empty until the series loads.
    val series by viewModel.series.collectAsState(null)
    val info by viewModel.seasonInfo.collectAsState()
    val watched by viewModel.watched.collectAsState()
    val resume by viewModel.resume.collectAsState()
    val favorite by viewModel.toggled.collectAsState()
    val markFailed by viewModel.markFailed.collectAsState()
    // Kept as a MutableState rather than a delegate so that ShownHolder can wrap it.
    val confirmAll = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Pairs an episode with its saved position; while this is non-null, the resume dialog is
    // shown.
    var resumeAt by remember { mutableStateOf<Pair<CombinedBasicVodInfo, Long>?>(null) }
    // Looks up the saved position off the click. A position of 90000, for example, opens the
    // resume dialog; zero or less starts the episode at once.
    val play: (CombinedBasicVodInfo) -> Unit = { ep ->
        scope.launch { viewModel.savedPosition(ep.episodeId).let { if (it > 0L) resumeAt = ep to it else onPlay(ep.episodeId, ep.playlistId) } }
    }
    @Suppress("UNCHECKED_CAST")
    val seasons = state.seasons as Map<Int, List<CombinedBasicVodInfo>>
    Box(Modifier.fillMaxSize().testTag("series_detail")) {
        Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The stored name passes through cleanTitle before display.
            Text(series?.name?.let { ReleaseTagParser.cleanTitle(it) } ?: "")
            info?.plot?.let { Text(it, Modifier.width(720.dp)) }
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // isResume chooses between "continue" and "next episode"; a missing episode number
                // is shown as 0.
                resume?.let { point ->
                    val ep = point.episode
                    val label = if (point.isResume) stringResource(R.string.series_continue, ep.season, ep.episodeNum ?: 0)
                    else stringResource(R.string.next_up_next_episode, ep.season, ep.episodeNum ?: 0)
                    UpdateButton(label, { play(ep) }, Modifier.testTag("series_resume"))
                }
                UpdateButton(stringResource(if (favorite) R.string.label_remove_from_playlist else R.string.label_add_to_playlist), { viewModel.toggleFavorite() }, Modifier.testTag("series_favorite"))
                // The order is saved after it is toggled, so what gets stored is the new order.
                UpdateButton(stringResource(R.string.series_order), { viewModel.toggleEpisodeOrder(); viewModel.saveSortOrder() }, Modifier.testTag("series_order"))
                UpdateButton(stringResource(R.string.vod_clear_continue), { viewModel.removeFromRecents() }, Modifier.testTag("series_remove_recent"))
                UpdateButton(stringResource(R.string.series_mark_all_confirm), { confirmAll.value = true }, Modifier.testTag("series_mark_all"))
                UpdateButton(stringResource(R.string.playlists_cancel), onBack)
            }
            // No episodes once loaded (get_series_info unknown or failed, nothing stored): as the movie detail without a movie.
            if (seasons.isEmpty()) Text(stringResource(if (state.loading) R.string.vod_loading else R.string.vod_empty))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The tabs follow the map's key order.
                items(seasons.keys.toList()) { season ->
                    UpdateButton((if (season == state.selectedSeason) "✓ " else "") + stringResource(R.string.series_season, season), { viewModel.selectSeason(season) }, Modifier.testTag("season_$season"))
                }
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // A selected season that is missing from the map gives an empty list.
                items(seasons[state.selectedSeason].orEmpty(), key = { it.episodeId }) { ep ->
                    val seen = ep.episodeId in watched
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        UpdateButton(stringResource(R.string.next_up_episode, ep.season, ep.episodeNum ?: 0) + "  " + ep.title, { play(ep) }, Modifier.testTag("episode_${ep.episodeId}"))
                        UpdateButton(stringResource(if (seen) R.string.vod_mark_unwatched else R.string.vod_mark_watched), { viewModel.toggleWatched(ep.episodeId) }, Modifier.testTag("episode_watched_${ep.episodeId}"))
                    }
                }
            }
        }
        // Drawn after the column inside the Box, so the dialog lies on top of the content.
        if (confirmAll.value) {
            // SeriesDetailActions: the dialog's confirm (SeriesPlayHandler) and cancel (RefreshAction).
            val shown = remember { ShownHolder(confirmAll) }
            // Dismissing the dialog runs the same action as its cancel button.
            ScreenDialog(stringResource(R.string.series_mark_all_title), { RefreshAction(shown, 27).invoke() }) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    UpdateButton(stringResource(R.string.series_mark_all_cancel), { RefreshAction(shown, 27).invoke() })
                    UpdateButton(stringResource(R.string.series_mark_all_confirm), { SeriesPlayHandler(viewModel, shown, 22).invoke() }, Modifier.testTag("series_mark_all_confirm"))
                }
            }
        }
        resumeAt?.let { (ep, at) ->
            ScreenDialog(stringResource(R.string.player_resume_message, positionText(at)), { resumeAt = null }) {
                val first = remember { FocusRequester() }
                // runCatching keeps the dialog from crashing if the requester is not yet attached
                // when focus is requested.
                LaunchedEffect(ep) { runCatching { first.requestFocus() } }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each choice clears resumeAt first, so the dialog closes no matter which one
                    // is taken.
                    UpdateButton(stringResource(R.string.player_resume), { resumeAt = null; onResume(ep.episodeId, ep.playlistId) }, Modifier.focusRequester(first).testTag("episode_resume"))
                    UpdateButton(stringResource(R.string.vod_start_over), { resumeAt = null; onPlay(ep.episodeId, ep.playlistId) }, Modifier.testTag("episode_start_over"))
                    UpdateButton(stringResource(R.string.playlists_cancel), { resumeAt = null })
                }
            }
        }
        // Both dismissal paths call dismissMarkFailed, so the flag is cleared in the view model
        // rather than locally.
        if (markFailed) {
            ScreenDialog(stringResource(R.string.vod_mark_watched_failed), { viewModel.dismissMarkFailed() }) {
                UpdateButton(stringResource(R.string.vod_mark_watched_ok), { viewModel.dismissMarkFailed() })
            }
        }
    }
}

/** A Compose state as the given dialogs' ValueHolder3. */
private class ShownHolder(private val state: MutableState<Boolean>) : ValueHolder3 {
    /**
     * Returns the wrapped Boolean, so reads always see the current dialog flag.
     */
    override fun getValue(): Any? = state.value
    override fun setValue(value: Any?) {
        // Any value that is not a Boolean, null included, makes this cast throw.
        state.value = value as Boolean
    }
}
