/*
 * Compose screens for browsing movies and for one movie's detail, plus small widgets shared with
 * other screens. MoviesScreen reads HomeViewModel's ui state and turns tile taps into
 * selectCategory calls and button taps into events. It opens the detail route each time the view
 * model's selections flow emits a movie. The grid comes from a plain list for favourites and
 * recent, or from a paging flow through a presenter whose version counter forces recomposition.
 * MovieDetailScreen watches ContentViewModel's playback state: a Play state is consumed once and
 * handed to the play or resume callback, and prompts and failures show a ScreenDialog that keeps
 * D-pad focus inside it.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.tv.material3.Text
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * The movies grid (MoviesRoute: HomeViewModel, the movie grid's view model) and the movie detail
 * (MovieDetailRoute: ContentViewModel) in their plain form, with the small pieces the series and
 * playlists screens share (a focusable card, a dialog frame, a text field).
 */

/** The movies grid with the view model of its destination. */
@Composable
fun MoviesRoute(onOpen: (Any?) -> Any?) = MoviesScreen(onOpen, viewModel())

/**
 * The tiles (favourites, recent, all, the provider's categories with their counts), the sort order
 * and refresh; a category or "all" pages its movies. Events go through PlayerCommandHandler kind 21
 * (MovieSelected opens the detail, MoviesRefresh, the clear-continue-watching dialog).
 */
@Composable
fun MoviesScreen(onOpen: (Any?) -> Any?, viewModel: HomeViewModel) {
    // Every new uiState value recomposes the screen. playlistId, sort, categories and
    // selectedCategoryId are all read from this one snapshot.
    val state by viewModel.uiState.collectAsState()
    // The handler is remembered with the view model as key, so a new one is built only when the
    // view model changes, not on every recomposition.
    val onEvent = remember(viewModel) {
        PlayerCommandHandler(1, viewModel, HomeViewModel::class.java, "onEvent", "onEvent(Ltv/bribevik/feature/movies/MoviesEvent;)V", 0, 21.toByte())
    }
    val confirming by viewModel.dialogVisible.collectAsState()
    val scope = rememberCoroutineScope()
    // This runs for as long as the screen stays composed with this view model, and each emitted
    // selection navigates once. The cast throws if the flow emits anything other than a
    // VodMovieEntity.
    LaunchedEffect(viewModel) {
        viewModel.selections.collect { onOpen(MovieDetailRoute((it as VodMovieEntity).streamId)) }
    }
    // Opening a card does not navigate directly. It sends MovieSelected, and navigation happens
    // only in the selections collector above.
    val open: (VodMovieEntity) -> Unit = { onEvent.invoke(MovieSelected(it)) }
    // menuFor is the movie whose card menu is open, or null when no menu is open. menuState holds
    // the switch states loaded for that movie.
    var menuFor by remember { mutableStateOf<VodMovieEntity?>(null) }
    var menuState by remember { mutableStateOf<MovieMenuState?>(null) }
    // One target instance is shared by every runMovieMenu call and by VodMarkFailed, so both see
    // the same object for the life of the screen.
    val menuTarget = remember { VodCardMenuTarget() }
    // The menu state is loaded before menuFor is set, so the menu opens with its switches already
    // filled. Without a playlist, menuState becomes null and the menu still opens.
    val menu: (VodMovieEntity) -> Unit = { movie ->
        scope.launch { menuState = state.playlistId?.let { viewModel.vodRepository.movieMenuState(it, movie.streamId) }; menuFor = movie }
    }
    // The menu closed: the focus goes back to the card it was opened on.
    val menuCard = remember { FocusRequester() }
    // The id of the last card a menu was opened on. Closing the menu does not clear it, so that
    // card keeps the focus requester afterwards.
    var menuCardId by remember { mutableStateOf<Long?>(null) }
    // This runs each time menuFor changes. Opening records the card id, and closing asks that card
    // for focus. runCatching absorbs the exception requestFocus throws when the card has scrolled
    // away and the requester is not attached. On first composition both values are null and
    // nothing happens.
    LaunchedEffect(menuFor) { menuFor?.let { menuCardId = it.streamId } ?: menuCardId?.let { runCatching { menuCard.requestFocus() } } }
    // Only the card with the remembered id gets the requester, so requestFocus reaches exactly
    // that card.
    val card: (VodMovieEntity) -> Modifier = { if (it.streamId == menuCardId) Modifier.focusRequester(menuCard) else Modifier }
    Box(Modifier.fillMaxSize().testTag("movies")) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.nav_movies))
                // The cast throws if the state carries anything other than a SortKind here.
                val sort = state.sort as SortKind
                UpdateButton(stringResource(R.string.vod_sort, stringResource(sortLabel(sort))), {
                    // Without a playlist the sort button does nothing, because the order is stored
                    // per playlist.
                    val playlistId = state.playlistId ?: return@UpdateButton
                    // Moves to the next SortKind in declaration order and wraps around: from the
                    // last entry, (size − 1 + 1) % size = 0 returns to the first. Only the stored
                    // setting changes here; the grid follows when uiState reflects it.
                    scope.launch { viewModel.vodRepository.applicationScope.setSortKind(playlistId, SortKind.entries[(sort.ordinal + 1) % SortKind.entries.size]) }
                }, Modifier.testTag("movies_sort"))
                UpdateButton(stringResource(R.string.vod_refresh), { onEvent.invoke(MoviesRefresh) }, Modifier.testTag("movies_refresh"))
                // The syncing note appears only while the phase is RUNNING and disappears for
                // every other phase.
                if (state.syncPhase == SyncPhase.RUNNING) Text(stringResource(R.string.vod_syncing))
            }
            // The three fixed tiles always come first, with null as the id of "all", followed by
            // one tile per provider category. Each tile is an id, label and count triple,
            // destructured below.
            val tiles = listOf(
                Triple(FAVORITES_TILE, stringResource(R.string.vod_favorites), state.favoriteCount),
                Triple(RECENT_TILE, stringResource(R.string.vod_recent), state.recentCount),
                Triple(null, stringResource(R.string.vod_all), state.totalMovies),
            ) + state.categories.map { (it as MovieSummary).let { c -> Triple(c.id, c.title, c.count) } }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The tick marks the tile whose id equals selectedCategoryId, so "all" is ticked
                // when that id is null. The test tag falls back to "all" for the null id.
                items(tiles) { (id, name, count) ->
                    UpdateButton((if (id == state.selectedCategoryId) "✓ " else "") + "$name ($count)", { viewModel.selectCategory(id) }, Modifier.testTag("tile_${id ?: "all"}"))
                }
            }
            // FAVORITES_TILE and RECENT_TILE are matched first. Every other id, including null for
            // all, shows the paged grid.
            when (state.selectedCategoryId) {
                // collectAsState is called inside the branch, so the favourites flow is collected
                // only while its tile is selected. The same holds for continue watching below.
                FAVORITES_TILE -> MovieCards(viewModel.favorites.collectAsState(emptyList()).value, open, menu, card)
                RECENT_TILE -> {
                    // This button only shows the dialog. Nothing is removed until DialogConfirmed
                    // is sent.
                    UpdateButton(stringResource(R.string.vod_clear_continue_all), { onEvent.invoke(DialogShown) }, Modifier.testTag("movies_clear"))
                    MovieCards(viewModel.continueWatching.collectAsState(emptyList()).value, open, menu, card)
                }
                else -> PagedMovies(viewModel.dataFlow, open, menu, card)
            }
        }
        // The comparison with true means a null value hides the dialog, just like false.
        if (confirming == true) {
            // Back on the dialog sends the same dismiss event as Cancel.
            ScreenDialog(stringResource(R.string.vod_clear_continue_all), { onEvent.invoke(DialogDismissed) }) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    UpdateButton(stringResource(R.string.playlists_cancel), { onEvent.invoke(DialogDismissed) })
                    UpdateButton(stringResource(R.string.playlists_remove_confirm), { onEvent.invoke(DialogConfirmed) }, Modifier.testTag("movies_clear_confirm"))
                }
            }
        }
        // The menu is drawn after the column inside the Box, so it sits on top. A selection runs
        // against the playlist and stream id of the movie it was opened for, and does nothing
        // without a playlist. Dismissing clears menuFor, which triggers the refocus effect above.
        menuFor?.let { movie ->
            VodCardMenu(movie.title, { value ->
                state.playlistId?.let { scope.launch { viewModel.vodRepository.runMovieMenu(value, it, movie.streamId, menuTarget) } }
            }, { menuFor = null }, menuState)
        }
        // This is composed whether or not a menu is open, and it gets the same shared target.
        VodMarkFailed(menuTarget)
    }
}

/**
 * The when covers SortKind with no else branch, so adding a kind fails to compile until that kind
 * gets a label.
 */
private fun sortLabel(sort: SortKind): Int = when (sort) {
    SortKind.NAME -> R.string.vod_sort_name
    SortKind.RATING -> R.string.vod_sort_rating
    SortKind.YEAR -> R.string.vod_sort_year
    SortKind.ADDED -> R.string.vod_sort_added
}

/** A grid of movie cards (HomeRowsUi's ContinueCard: the cleaned title). */
@Composable
private fun MovieCards(movies: List<VodMovieEntity>, onOpen: (VodMovieEntity) -> Unit, onMenu: (VodMovieEntity) -> Unit, card: (VodMovieEntity) -> Modifier) {
    // The empty text is shown above the grid, not instead of it; the grid then simply has no
    // items.
    if (movies.isEmpty()) Text(stringResource(R.string.vod_empty))
    LazyVerticalGrid(GridCells.Adaptive(220.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Cards are keyed by streamId so they keep their state and focus when the list reorders. A
        // list with the same streamId twice makes the lazy grid throw.
        items(movies, key = { it.streamId }) { MovieCard(it, onOpen, onMenu, card(it)) }
    }
}

/**
 * The test tag is added after the caller's modifier, so a focus requester supplied by card() still
 * applies to the card.
 */
@Composable
private fun MovieCard(movie: VodMovieEntity, onOpen: (VodMovieEntity) -> Unit, onMenu: (VodMovieEntity) -> Unit, modifier: Modifier) =
    ContinueCard(continueEntry(movie), screenAction { onOpen(movie) }, modifier.testTag("movie_${movie.streamId}"), screenAction { onMenu(movie) })

/** The movies of a category (or all), 50 a page: paging's presenter, its pages read as the grid reaches them. */
@Composable
private fun PagedMovies(pages: Flow<PagingData<VodMovieEntity>>, onOpen: (VodMovieEntity) -> Unit, onMenu: (VodMovieEntity) -> Unit, card: (VodMovieEntity) -> Modifier) {
    // A new presenter is made whenever the flow instance changes, which drops the pages the old
    // presenter had loaded.
    val presenter = remember(pages) { MoviePages() }
    // collectLatest cancels the running collectFrom when a new PagingData arrives, because
    // collectFrom suspends for as long as its generation lasts.
    LaunchedEffect(presenter) { pages.collectLatest { presenter.collectFrom(it) } }
    // Reading version, a snapshot state, makes this composable recompose each time the presenter
    // reports an event. snapshot() then copies the current items, with unloaded placeholders as
    // nulls.
    val snapshot = presenter.version.let { presenter.snapshot() }
    LazyVerticalGrid(GridCells.Adaptive(220.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // presenter[index] is tried first because indexed reads tell paging which items are
        // accessed, and that triggers loading of the next pages as the grid scrolls. A slot that
        // is still null falls back to the snapshot and draws nothing.
        items(snapshot.size) { index ->
            (presenter[index] ?: snapshot[index])?.let { MovieCard(it, onOpen, onMenu, card(it)) }
        }
    }
}

/**
 * Paging calls this hook on every insert, drop, change or refresh event. It only bumps a state
 * counter, and the items themselves are read from the presenter.
 */
private class MoviePages : PagingDataPresenter<VodMovieEntity>() {
    var version by mutableIntStateOf(0)

    override suspend fun presentPagingDataEvent(event: PagingDataEvent<VodMovieEntity>) {
        version++
    }
}

/** The movie detail with the view model of its destination (the route's streamId opens it). */
@Composable
fun MovieDetailRouteScreen(onPlay: (Any?, Any?) -> Any?, onResume: (Any?, Any?) -> Any?, onBack: () -> Unit) =
    MovieDetailScreen(onPlay, onResume, onBack, viewModel())

/**
 * The movie's title, year, rating and plot; play (a resume prompt where progress exists; the
 * stream goes to the nav host's play callback), the watch list, the watched mark and continue watching.
 */
@Composable
fun MovieDetailScreen(onPlay: (Any?, Any?) -> Any?, onResume: (Any?, Any?) -> Any?, onBack: () -> Unit, viewModel: ContentViewModel) {
    // uiState is widened to StateFlow<Any?> and its value cast back. Any state type other than
    // MovieDetailUiState throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val state = (viewModel.uiState as StateFlow<Any?>).collectAsState().value as MovieDetailUiState
    val playback by viewModel.state.collectAsState()
    val favorite by viewModel.favorite.collectAsState()
    val revision by viewModel.revision.collectAsState()
    // In continue watching (vod_recents), as the card menu reads it: again after each action and each time the detail shows.
    val continuing by produceState(false, state, revision) {
        // first() suspends until the active playlist emits, and continuing stays false while it
        // waits. produceState restarts this block whenever state or revision changes.
        val playlistId = viewModel.activePlaylist.first() as Long?
        val id = viewModel.movieId.value
        // Both ids must be present, otherwise the clear button stays hidden.
        value = playlistId != null && id != null && viewModel.movieRepository.movieMenuState(playlistId, id).continuing
    }
    val item = state.movie?.item
    val context = LocalContext.current
    // The effect is keyed on playback, so it reruns each time the playback state changes, and only
    // a Play state goes on. Without a playlist or movie id it returns before consuming, and the
    // Play state remains.
    LaunchedEffect(playback) {
        val play = playback as? MoviePlayback.Play ?: return@LaunchedEffect
        val playlistId = viewModel.activePlaylist.first() as Long? ?: return@LaunchedEffect
        val streamId = viewModel.movieId.value ?: return@LaunchedEffect
        // Play is consumed before the callbacks run, so one Play state leads to one navigation.
        viewModel.consumePlayback()
        // A positive startMs picks the resume route and zero picks plain play. Both callbacks get
        // the stream id first, then the playlist id.
        if (play.startMs > 0L) onResume(streamId, playlistId) else onPlay(streamId, playlistId)
    }
    Box(Modifier.fillMaxSize().testTag("movie_detail")) {
        Column(Modifier.padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Without an item, only the status text and a back button are shown. return@Column
            // ends the column lambda early, so nothing below it is composed.
            if (item == null) {
                Text(stringResource(if (state.loading) R.string.vod_loading else R.string.vod_empty))
                UpdateButton(stringResource(R.string.playlists_cancel), onBack)
                return@Column
            }
            val movie = item.movie
            // The shown title is cleaned, while the trailer button below passes the raw
            // movie.title.
            Text(ReleaseTagParser.cleanTitle(movie.title))
            // listOfNotNull drops a missing year, rating or genre, so the separator is never
            // doubled. With none of them the line is empty.
            Text(listOfNotNull(movie.year?.toString(), movie.rating?.let { stringResource(R.string.vod_rating, it) }, movie.genre).joinToString(" · "))
            movie.plot?.let { Text(it, Modifier.width(720.dp)) }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Play only asks the view model. The outcome arrives through playback and is
                // handled by the effect above or the dialogs below.
                UpdateButton(stringResource(R.string.vod_play), { viewModel.play() }, Modifier.testTag("movie_play"))
                UpdateButton(stringResource(if (favorite) R.string.label_remove_from_playlist else R.string.label_add_to_playlist), { viewModel.toggleFavorite() }, Modifier.testTag("movie_favorite"))
                UpdateButton(stringResource(if (item.watched) R.string.vod_mark_unwatched else R.string.vod_mark_watched), { viewModel.toggleWatched() }, Modifier.testTag("movie_watched"))
                // Shown only while the movie is in continue watching. Each action bumps revision,
                // which reruns the check and can hide the button again.
                if (continuing) UpdateButton(stringResource(R.string.vod_clear_continue), { viewModel.removeFromContinueWatching() }, Modifier.testTag("movie_clear"))
                UpdateButton(stringResource(R.string.vod_trailer), { openTrailer(context, movie.title, movie.year) }, Modifier.testTag("movie_trailer"))
            }
        }
        // Only a resume prompt or a failure draws a dialog over the detail. Play is handled by the
        // effect, and any other state draws nothing.
        when (val p = playback) {
            is MoviePlayback.ResumePrompt -> ScreenDialog(stringResource(R.string.player_resume_message, positionText(p.positionMs)), { viewModel.consumePlayback() }) {
                // The prompt takes the keys: its first answer is focused.
                val first = remember { FocusRequester() }
                // Focus is requested again when a new prompt replaces the old one, because the
                // effect is keyed on p. runCatching covers a button that is not yet attached.
                LaunchedEffect(p) { runCatching { first.requestFocus() } }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Resume restarts from the prompt's saved position, and Start over passes 0.
                    UpdateButton(stringResource(R.string.player_resume), { viewModel.start(p.positionMs) }, Modifier.focusRequester(first).testTag("movie_resume"))
                    UpdateButton(stringResource(R.string.vod_start_over), { viewModel.start(0L) }, Modifier.testTag("movie_start_over"))
                    UpdateButton(stringResource(R.string.playlists_cancel), { viewModel.consumePlayback() })
                }
            }
            is MoviePlayback.Failed -> ScreenDialog(p.message ?: stringResource(R.string.vod_play_failed), { viewModel.consumePlayback() }) {
                // The failure dialog's only button just consumes the state, like Back does.
                UpdateButton(stringResource(R.string.vod_mark_watched_ok), { viewModel.consumePlayback() })
            }
            else -> {}
        }
    }
}

/** "1:02:03" / "2:03" of a position in ms. */
internal fun positionText(ms: Long): String {
    // Milliseconds are truncated to whole seconds.
    val s = ms / 1000
    // Hours appear only from 3600 s upward, and minutes are not capped below that. For example,
    // 3_599_999 ms is 3599 s, giving 59:59, and 7_384_000 ms is 7384 s, giving 2:03:04 (7384 / 60
    // = 123, 123 % 60 = 3).
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}

/** A Provider3 (the given cards' callbacks) running [block]. */
fun screenAction(block: () -> Unit): Provider3 = object : Provider3 {
    // Runs the block and returns Unit to meet the Any? result of Provider3.
    override fun invoke(): Any? {
        block()
        return Unit
    }
}

/** A centred dialog over the screen: [title] and its content; BACK runs [onBack], the prompt's Cancel. */
@Composable
fun ScreenDialog(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // A BackHandler composed later takes precedence over earlier ones, so Back closes the dialog
    // while it is shown instead of leaving the screen.
    BackHandler(onBack = onBack)
    // A full-screen backdrop that centres the panel.
    Box(Modifier.fillMaxSize().background(Color(0xCC000000)), contentAlignment = Alignment.Center) {
        // While the prompt is open the D-pad stays in it.
        Column(
            Modifier.width(560.dp).background(Color(0xFF16202B)).padding(20.dp).focusProperties { onExit = { cancelFocusChange() } }.focusGroup(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title)
            content()
        }
    }
}

/** A one-line text field. */
@Composable
fun ScreenTextField(value: String, onChange: (String) -> Unit, tag: String) {
    // singleLine stops wrapping and keeps Enter from adding a newline. The text is drawn white
    // against the field's own background.
    BasicTextField(value, onChange, Modifier.background(Color(0xFF2A3340)).padding(8.dp).testTag(tag), textStyle = TextStyle(color = Color.White), singleLine = true)
}
