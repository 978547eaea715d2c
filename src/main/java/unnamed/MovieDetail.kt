/*
 * Drives the movie detail from three flows on ContentViewModel: the active playlist, the shown
 * movie id and a revision counter that every action bumps. ContentLoadJob keeps the watch-list
 * mark current and clears a pending playback request when the movie changes. FlowTransformLambda
 * turns the same inputs into the screen state. The actions run through withMovie and report
 * playback in _saved as MoviePlayback values, which the screen clears with consumePlayback.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/*
 * The movie detail (ContentViewModel): the title with its details (VodRepository.getEntryDetails:
 * get_vod_info for an Xtream title never fetched, else the stored fields), its resume point, play
 * (a prompt first where progress exists), the watch list, the watched mark and continue watching.
 */

/** The view models' base under its R8 name. */
typealias df8 = ViewModel

/** The movie detail names VodRepository so. */
typealias MovieRepository = VodRepository

/** The movie detail's first service: the playlists, whose [downloads] is the active playlist id. */
typealias DownloadsFactory = PlaylistCache

/**
 * Exposes the playlists flow under this name; the readers below cast its values to Long?, the
 * active playlist id.
 */
val PlaylistCache.downloads: Flow<Any?> get() = playlists

/** The detail's first state: loading, no movie yet. */
typealias InitialContentState = MovieDetailUiState

/** What the detail asks the screen to do (ContentViewModel.state). */
sealed interface MoviePlayback {
    /** Progress exists: resume at [positionMs] or start over (start(positionMs) / start(0)). */
    data class ResumePrompt(val positionMs: Long) : MoviePlayback
    /** Open the player on [stream] at [startMs]. */
    data class Play(val stream: StreamResult, val startMs: Long) : MoviePlayback
    /** No stream (a PIN-locked title, an unknown one, a refused URL). */
    data class Failed(val message: String?) : MoviePlayback
}

/**
 * The detail's init job (kind 0): the watch-list mark follows the movie, the playlist and the
 * actions; a new movie drops a pending prompt or play request.
 */
class ContentLoadJob(private val model: ContentViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("unused") private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        var shown: Long? = null
        // shown lives across emissions, so _saved is cleared only when the id changes, not when a
        // revision bump repeats the same movie; collectLatest cancels a lookup still running when
        // new values arrive.
        combine(model.activePlaylist, model.movieId, model.revision) { playlist, id, _ -> (playlist as Long?) to id }.collectLatest { (playlistId, id) ->
            if (id != shown) model._saved.value = null
            shown = id
            // Without a playlist or movie the mark is false; otherwise it is read for the active
            // profile, whose id first() takes once per emission.
            model.favorite.value = if (playlistId == null || id == null) false else {
                val uid = model.movieRepository.checkProgressSync.activeProfileId().first()
                model.preferences.contains(playlistId, uid, "movie", id)
            }
        }
        return Unit
    }
}

/**
 * The detail's state of the active playlist (kind 4): the shown movie with its details and the
 * resume point, read again after each action; loading while a new movie is read.
 */
class FlowTransformLambda(@Suppress("unused") private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, private val model: ContentViewModel) :
    suspend (Any?) -> Flow<Any?> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(playlist: Any?): Flow<Any?> {
        // The playlist value must be a Long or null, or the cast throws ClassCastException.
        val playlistId = playlist as Long?
        var shown: Long? = null
        // transformLatest cancels the read for an older value; open(5) then open(7) emits loading
        // for 7 and drops any result for 5.
        return combine(model.movieId, model.revision) { id, _ -> id }.transformLatest<Long?, Any?> { id ->
            if (playlistId == null || id == null) {
                emit(MovieDetailUiState(null, false, null))
                return@transformLatest
            }
            // Loading is emitted only for a new id, so a revision bump re-reads details and resume
            // point without blanking the screen.
            if (id != shown) emit(MovieDetailUiState(null, true, null))
            shown = id
            val repo = model.movieRepository
            // Cancellation is rethrown so transformLatest can stop this read; any other failure
            // leaves the movie null while the resume point is still read.
            val item = try {
                repo.getEntryDetails(playlistId, id)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // The resume point is null when no progress is stored, the same case play checks
            // before prompting.
            emit(MovieDetailUiState(item?.let { MovieSummary(it) }, false, repo.recordResume(playlistId, id)?.positionMs))
        }
    }
}

/** Shows the movie of [streamId]. */
fun ContentViewModel.open(streamId: Long) {
    // Setting the id re-runs both flows above and, for a new id, clears a pending playback
    // request.
    movieId.value = streamId
}

private fun ContentViewModel.withMovie(block: suspend (playlistId: Long, streamId: Long) -> Unit) {
    // Launched in viewModelScope, so the work stops when the model is cleared; with no active
    // playlist or no movie the block never runs.
    viewModelScope.launch {
        val playlistId = activePlaylist.first() as Long? ?: return@launch
        val id = movieId.value ?: return@launch
        block(playlistId, id)
    }
}

/** Play: where progress exists the screen asks first (ResumePrompt), otherwise playback starts at the beginning. */
fun ContentViewModel.play() = withMovie { playlistId, id ->
    val progress = movieRepository.recordResume(playlistId, id)
    // A stored position of 90000 ms gives ResumePrompt(90000); with no stored progress playback
    // starts at 0 without asking.
    if (progress != null) _saved.value = MoviePlayback.ResumePrompt(progress.positionMs) else start(0L)
}

/** Starts playback at [positionMs] (the prompt's answer): the stream, and the movie joins continue watching. */
fun ContentViewModel.start(positionMs: Long) = withMovie { playlistId, id ->
    _saved.value = try {
        // The movie joins continue watching only after its stream loads, so a failed load adds
        // nothing.
        val stream = movieRepository.loadMovieEntry(playlistId, id)
        movieRepository.addActiveKey(playlistId, id)
        MoviePlayback.Play(stream, positionMs)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any failure other than cancellation becomes Failed with the exception's message, which
        // may be null.
        MoviePlayback.Failed(e.message)
    }
}

/** The screen took the prompt or the play request. */
fun ContentViewModel.consumePlayback() {
    // Apart from a new movie in ContentLoadJob, this is how the screen removes a prompt or play
    // request from _saved.
    _saved.value = null
}

/** Adds the movie to the watch list, or takes it out. */
fun ContentViewModel.toggleFavorite() = withMovie { playlistId, id ->
    favorite.value = movieRepository.isMovieWatched(playlistId, id)
    // The bump makes ContentLoadJob re-read the mark and FlowTransformLambda re-read the details
    // and resume point.
    revision.value++
}

/** Marks the movie watched (its progress is dropped), or unwatched. */
fun ContentViewModel.toggleWatched() = withMovie { playlistId, id ->
    movieRepository.ensureMovie(playlistId, id)
    // Bumped so the detail state re-reads the resume point after the change.
    revision.value++
}

/** Takes the movie out of continue watching: its recents row and its resume point. */
fun ContentViewModel.removeFromContinueWatching() = withMovie { playlistId, id ->
    val uid = movieRepository.checkProgressSync.activeProfileId().first()
    // Removes the recents row keyed by playlist, profile, the movie kind and id, then the resume
    // point; the bump refreshes the screen.
    movieRepository.resolveContentKind.remove(playlistId, uid, "movie", id)
    movieRepository.trackPlayback(playlistId, id)
    revision.value++
}
