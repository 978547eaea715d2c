/*
 * Builds the long-press menu of movie and series cards and runs the entry that is picked.
 * VodCardMenu shows vodMenuItems and passes the picked value to onSelect; runMovieMenu or
 * SeriesMarkHolder.run then acts on it. A failure sets target.markFailed, which VodMarkFailed
 * watches to show its dialog. openTrailer hands a title's trailer search to another app.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/*
 * The movies and series cards' long-press menu (VodCardMenu.kt's VodCardMenuHost): its entries
 * (VodMenuItem: my list, mark watched, remove from continue watching), the mark-failed dialog
 * (ComposeLambda's VodCardMenuTarget body) and the mark-series confirm (SettingsComposables' MarkHolder body).
 */

/**
 * The entries: value 0 my list, 1 mark watched, 2 remove from continue watching; for a movie ([movie])
 * each says what it will do, as the movie's detail does, and 2 shows only while it is in continue watching.
 */
@Composable
fun vodMenuItems(movie: MovieMenuState? = null): List<VodMenuItem> = listOfNotNull(
    VodMenuItem(stringResource(if (movie?.listed == true) R.string.label_remove_from_playlist else R.string.label_add_to_playlist), null, 0),
    VodMenuItem(stringResource(if (movie?.watched == true) R.string.vod_mark_unwatched else R.string.vod_mark_watched), null, 1),
    VodMenuItem(stringResource(R.string.vod_clear_continue), null, 2).takeIf { movie?.continuing != false },
)

/** A movie's rows for the profile that its card menu's entries read: in my list, watched, in continue watching. */
data class MovieMenuState(val listed: Boolean, val watched: Boolean, val continuing: Boolean)

/**
 * Waits for the active profile's first id, then runs three lookups one after another. The EXISTS
 * query yields 1 or 0, so only 1 marks the movie as in continue watching.
 */
suspend fun VodRepository.movieMenuState(playlistId: Long, streamId: Long): MovieMenuState {
    val uid = checkProgressSync.activeProfileId().first()
    return MovieMenuState(errorLog.contains(playlistId, uid, "movie", streamId),
        getFilteredHistory.watchedIds(playlistId, uid, "movie", listOf(streamId)).isNotEmpty(),
        VodSql.long(resolveContentKind.database, "SELECT EXISTS(SELECT 1 FROM vod_recents WHERE playlistId = ? AND profileId = ? AND kind = 'movie' AND itemId = ?)",
            playlistId, uid, streamId) == 1L)
}

/** The menu over [title]'s card; an entry runs [onSelect] with its value and closes the menu. */
@Composable
fun VodCardMenu(title: String, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, movie: MovieMenuState? = null) {
    ScreenDialog(ReleaseTagParser.cleanTitle(title), onDismiss) {
        // The menu takes the keys: its first entry is focused.
        val first = remember { FocusRequester() }
        // Runs once while the menu is shown. requestFocus throws when the requester is not yet
        // attached; runCatching keeps that from failing the effect and leaves focus where it was.
        LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
        // The list always has its first two entries, so index 0, which takes the focus requester,
        // exists. Each press closes the menu before onSelect runs. The test tag carries the value,
        // e.g. vod_menu_2 for remove from continue watching.
        vodMenuItems(movie).forEachIndexed { i, item ->
            UpdateButton(item.label, { onDismiss(); onSelect(item.value) }, (if (i == 0) Modifier.focusRequester(first) else Modifier).testTag("vod_menu_${item.value}"))
        }
        UpdateButton(stringResource(R.string.playlists_cancel), onDismiss)
    }
}

/** The "could not mark as watched" dialog while [target] raises it (ComposeLambda's default body). */
@Composable
fun VodMarkFailed(target: VodCardMenuTarget) {
    val scope = rememberCoroutineScope()
    // Renders nothing while markFailed is false. collectAsState recomposes this when the flag
    // flips, and the remembered body is rebuilt only when target changes.
    if (!target.markFailed.collectAsState().value) return
    val body = remember(target) { ComposeLambda(target as Any, scope as Any, 14.toByte()) }
    JavaBridge(body).invoke(currentComposer, 0)
}

/** The mark-series confirm for [count] unloaded seasons (SettingsComposables' default body). */
@Composable
fun MarkSeriesConfirm(count: Int, holder: MarkHolder) {
    val body = remember(count, holder) { SettingsComposables(count, holder, null as Any?, 12.toByte()) }
    JavaBridge(body).invoke(object : LayoutScope {}, currentComposer, 0)
}

/** A movie card's entry on its movie; a failed watched mark raises [target]'s dialog. */
suspend fun VodRepository.runMovieMenu(value: Any?, playlistId: Long, streamId: Long, target: VodCardMenuTarget) {
    try {
        // Values 0 and 1 each make one call. Value 2, and any other value, falls to else, which
        // runs two calls in order.
        when (value) {
            0 -> isMovieWatched(playlistId, streamId)
            1 -> ensureMovie(playlistId, streamId)
            else -> { syncMovieHistory(playlistId, streamId); trackPlayback(playlistId, streamId) }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops. Any other exception, from any
        // entry and not only the watched mark, raises the dialog.
        throw e
    } catch (e: Exception) {
        target.markFailed.value = true
    }
}

/**
 * A series card's mark-series confirm (MarkHolder): confirming marks every episode watched
 * (get_series_info first where none are stored); an unchanged or failed mark raises [target]'s dialog.
 */
class SeriesMarkHolder(val repository: SeriesRepository, val playlistId: Long, val seriesId: Long,
                       private val target: VodCardMenuTarget, private val launch: (suspend () -> Unit) -> Unit) : MarkHolder {
    /**
     * True asks for the mark-series confirm. Both MarkHolder methods set it back to false.
     */
    val shown = MutableStateFlow(false)

    override fun confirmMarkSeries() {
        // Set before the launch, so the confirm closes at once, whatever fetchEpisodes later
        // returns.
        shown.value = false
        launch {
            // An exception becomes null, so a failure and an Unchanged result both raise the
            // dialog. Cancellation still propagates.
            val result = try { repository.fetchEpisodes(playlistId, seriesId, true) } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
            if (result == null || result == WatchedUpdate.Unchanged) target.markFailed.value = true
        }
    }

    override fun dismissMarkConfirm() {
        shown.value = false
    }
}

/** A series card's entry: my list, mark watched (asks first while no episodes are stored), remove from recents. */
suspend fun SeriesMarkHolder.run(value: Any?) {
    when (value) {
        0 -> repository.updateSeriesStatus(playlistId, seriesId)
        // Only the first emitted episode list is read. An empty one asks first through shown;
        // otherwise the mark runs at once through confirmMarkSeries.
        1 -> if (repository.observeSeriesEpisodes(playlistId, seriesId).first().isEmpty()) shown.value = true else confirmMarkSeries()
        else -> repository.updateSeriesLock(playlistId, seriesId)
    }
}

/** Opens the trailer search of [title] (TrailerQuery's results URL) where an app can handle it; false where none can. */
fun openTrailer(context: Context, title: String, year: Int?): Boolean {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TrailerQuery.buildSearchUrl(ReleaseTagParser.cleanTitle(title), year)))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Checking for a handler first avoids ActivityNotFoundException when none is installed; the
    // caller learns this from false.
    if (intent.resolveActivity(context.packageManager) == null) return false
    context.startActivity(intent)
    return true
}
