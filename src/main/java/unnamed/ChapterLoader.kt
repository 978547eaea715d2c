/*
 * Does one of two jobs, chosen by the constructor used. With a player view model, it saves the
 * playback progress. It then either restarts playback for a pending seek or, when auto-play is on,
 * fills in the next episode's up-next info and starts a fresh countdown. With a library
 * repository, it adds or removes a stored source entry.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChapterLoader private constructor(
    private val playerViewModel: PlayerViewModel?,
    private val libraryRepository: LibraryRepository?,
    private val seriesId: Long,
    private val episodeId: Long,
    private val variantArg: String?,
    private val sourceArg: String?
) {
    constructor(playerViewModel: PlayerViewModel) : this(playerViewModel, null, 0L, 0L, null, null)

    constructor(
        libraryRepository: LibraryRepository,
        seriesId: Long,
        episodeId: Long,
        variantArg: String,
        sourceArg: String
    ) : this(null, libraryRepository, seriesId, episodeId, variantArg, sourceArg)

    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        val vs = playerViewModel
        if (vs == null) {
            toggleSource()
            return
        }

        val dl = vs.seekPending
        val l = vs.loadJob
        val u = (vs.durationState.value as Number).toLong()
        val p = (vs.player() as PlayerController).currentPosition()
        // Negative positions are clamped to 0, and a position of 0 skips the progress save.
        val v = if (p > 0) p else 0L

        if (v > 0) {
            // a failed save does not stop the rest
            try {
                vs.historyRepository.saveProgress(l.seriesId, u, v, v)
            } catch (e: Throwable) {
            }
        }

        // A pending seek takes priority: it is cleared and a restart is posted, so no up-next info
        // is set.
        if (dl.value == PendingSeek) {
            dl.value = NoPendingSeek
            vs.restartRequests.post(Unit)
            return
        }

        if (!readValue(vs.settings.autoPlayNext)) return

        val d = vs.seriesRepository
        // If either lookup returns null, the run ends and upNext is left unchanged.
        val g = d.findEpisode(l.seriesId, u) ?: return
        val w = d.findNextEpisode(l.seriesId, g.seasonId, g.seasonNumber, g.index) ?: return
        val season = d.findSeason(l.seriesId, w.seasonId)
        val dl1 = vs.upNext
        // without an episode number the position in the season is shown
        val s = EpisodeTitles.formatEpisodeLabel(w.seasonNumber, w.episodeNumber ?: (w.index + 1), season?.title, w.title)
        dl1.value = UpNextInfo(10, w.id, s)

        val xa = vs.upNextJob
        // Any earlier countdown is cancelled first, so a second run does not leave the old
        // countdown running.
        xa?.cancel(null)
        vs.upNextJob = vs.viewModelScope.launch { UpNextCountdown(vs).invoke(this) }
    }

    // removes the source if it is already stored, else stores it
    private suspend fun toggleSource() {
        // These non-null assertions hold because this path runs only when playerViewModel is null,
        // and that happens only with the five-argument constructor, which sets all three values.
        val dao = libraryRepository!!.dao
        val variant = variantArg!!
        val source = sourceArg!!
        if (dao.getSourceNames(seriesId, episodeId, variant).contains(source)) {
            dao.deleteSource(seriesId, episodeId, variant, source)
        } else {
            dao.insertSources(listOf(SourceEntry(seriesId, episodeId, variant, source)))
        }
    }
}
