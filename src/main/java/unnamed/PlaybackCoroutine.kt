/*
 * Runs one of four suspend jobs when invoked as a coroutine block: an action on a content entry, a
 * playlist file import, an action on a content reference, or a refresh of the favorite and watched
 * flags. The untyped fields are cast inside each job to the types that job reads, so the mode and
 * the field contents must agree, or invoke throws ClassCastException. The action and refresh jobs
 * write into the host's observable values and post events, and they log failures instead of
 * throwing them. The import job throws on bad input and returns the new playlist id.
 */
package unnamed

import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Suspend block shared by the content actions, the favorite/watched status refresh
 * and the M3U file import. [mode] selects which of them runs.
 */
class PlaybackCoroutine(
    val source: Any?,
    val firstInput: Any?,
    val secondInput: Any?,
    val mode: Byte
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes mode 3, which reaches the else branch of invoke, so this constructor always builds a
     * status refresh. The host goes into firstInput and source stays null, which is where
     * refreshStatus reads it.
     */
    constructor(host: ChannelInfo, ref: ContentRef) : this(null, host, ref, 3)

    /**
     * Any mode other than 0, 1 or 2, negative values included, falls through to refreshStatus. The
     * scope argument is never used.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (this.mode.toInt()) {
            0 -> processEntryAction()
            1 -> importPlaylist()
            2 -> processPlayback()
            else -> refreshStatus()
        }
    }

    private suspend fun processEntryAction(): Any {
        val host = this.source as EntryActionsModel
        // With no active profile this returns before the action and entry are cast or touched. The
        // host itself has already been cast by this point.
        val profileId = host.activeProfileId() ?: return Unit
        val action = this.firstInput as ContentAction
        val entry = this.secondInput as ContentEntry
        val type = entry.type
        // runCatching turns every Throwable thrown inside, cancellation included, into a failed
        // Result that is logged below. The rest of the method still runs after a failure.
        val result = runCatching<Unit> {
            when (action.ordinal) {
                0 -> {
                    val kind = when (type.ordinal) {
                        0 -> "movie"
                        // This is a non-local return out of processEntryAction through the inline
                        // runCatching lambda. A series entry therefore skips the history update,
                        // leaves pendingAction set and logs nothing.
                        1 -> return Unit
                        2 -> "episode"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // pendingAction is cleared only after updateHistory returns, so a failing
                    // update leaves the pending action in place.
                    host.contentRepository.updateHistory(profileId, entry.id, kind)
                    host.pendingAction.value = null
                }

                1 -> host.pendingAction.value = null

                // Each favorite toggle goes to the repository that matches the type. Ordinal 2
                // makes no repository call and forces the flag to false.
                2 -> host.isFavorite.value = when (type.ordinal) {
                    0 -> host.contentRepository.toggleFavorite(profileId, entry.id)
                    1 -> host.seriesRepository.toggleFavorite(profileId, entry.id)
                    2 -> false
                    else -> throw NoWhenBranchMatchedException()
                }

                3 -> when (type.ordinal) {
                    0 -> host.isWatched.value = host.contentRepository.toggleWatched(profileId, entry.id)
                    1 -> {
                        // The current watched flag decides the direction. A watched series is
                        // unmarked at once, while marking an unwatched series first counts its
                        // episodes.
                        if (host.isWatched.value) {
                            val state = host.seriesRepository.setSeriesWatched(profileId, entry.id, false)
                            host.isWatched.value = state is SeriesWatched
                            host.isPartiallyWatched.value = state is SeriesPartiallyWatched
                        } else {
                            val episodes = host.seriesRepository.episodesBySeason(profileId, entry.id).first()
                            // first() takes only the current emission of the season map. The sum
                            // counts episodes across all seasons, so seasons of 10 and 8 give 18
                            // and lead to the confirmation branch.
                            val count = episodes.values.sumOf { it.size }
                            if (count != 0) {
                                // Episodes exist: ask for confirmation before marking the whole series
                                host.pendingSeriesMark.value = SeriesMarkRequest(profileId, entry.id)
                                host.pendingEpisodeCount.value = count
                            } else {
                                // The returned state sets both flags. A partially watched result
                                // leaves isWatched false and isPartiallyWatched true.
                                val state = host.seriesRepository.setSeriesWatched(profileId, entry.id, true)
                                host.isWatched.value = state is SeriesWatched
                                host.isPartiallyWatched.value = state is SeriesPartiallyWatched
                            }
                        }
                    }

                    2 -> host.isWatched.value = host.seriesRepository.toggleEpisodeWatched(profileId, entry.id)
                    else -> throw NoWhenBranchMatchedException()
                }

                4 -> {
                    val playId = if (type == EntryType.SERIES) {
                        // When nextEpisode returns null, playId is null and no play event is
                        // posted, but pendingAction is still cleared.
                        host.seriesRepository.nextEpisode(profileId, entry.id)?.let { it.episode.id }
                    } else {
                        entry.id
                    }
                    if (playId != null) {
                        host.events.post(EntryPlayEvent(entry.type, playId, profileId))
                    }
                    host.pendingAction.value = null
                }

                5 -> {
                    host.events.post(EntryDetailsEvent(entry.type, entry.id, entry.details, profileId))
                    host.pendingAction.value = null
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Only the simple class name of the error is logged, not its message or stack trace. The
        // method returns Unit on every path, failed or not.
        result.exceptionOrNull()?.let { error ->
            Logging.logger.warn(error.javaClass.simpleName)
        }
        return Unit
    }

    private suspend fun importPlaylist(): Long {
        val file = this.source as File
        val repository = this.firstInput as PlaylistRepository
        val progress = repository.progress
        // singleStream is true only when no entry was parsed, at least one stream line was seen
        // and there were no entry headers. A read or parse error gives false to false and ends as
        // INVALID_RESPONSE, while cancellation is rethrown so it is not reported as a bad file.
        val (hasEntries, singleStream) = try {
            file.bufferedReader().use { reader ->
                val parsed = parsePlaylist(reader.lineSequence())
                val found = parsed.entries.firstOrNull() != null
                found to (!found && parsed.stats.streamLines > 0 && parsed.stats.entryHeaders == 0)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false to false
        }
        // singleStream implies that hasEntries is false, so this check must run first or every
        // single-stream file would be reported as INVALID_RESPONSE.
        if (singleStream) {
            throw PlaylistImportException(ImportError.SINGLE_STREAM, 0)
        }
        if (!hasEntries) {
            throw PlaylistImportException(ImportError.INVALID_RESPONSE, 0)
        }
        val storage = repository.storage
        // A random UUID name keeps imports from overwriting each other in the m3u directory.
        val fileName = UUID.randomUUID().toString() + ".m3u"
        FileOps.copy(file, File(storage.m3uDirectory(), fileName))
        try {
            // delete reports failure through a Boolean that is ignored here. The catch only
            // absorbs exceptions thrown by the call.
            file.delete()
        } catch (e: Throwable) {
            // Removing the original is best effort; the copy is already stored.
        }
        // The stored location is the relative string "file:m3u/<uuid>.m3u". The same string goes
        // into the source list and into the cached PlaylistInfo.
        val location = "file:" + ("m3u/" + fileName)
        val playlistSource = PlaylistSource(listOf(location), "", "", "", "", "", "")
        // A non-blank trimmed secondInput wins. Otherwise the file name is cut at its first dot,
        // trimmed, stripped of a trailing dash plus eight lowercase hex digits, and limited to 60
        // characters, falling back to "M3U" if empty. For example, "sports-1a2b3c4d.m3u" becomes
        // "sports".
        val title = (this.secondInput as String?)?.trim()?.takeIf { it.isNotEmpty() }
            ?: file.name.substringBefore(".").trim()
                .replace(Regex("-[0-9a-f]{8}$"), "")
                .take(60)
                .ifEmpty { "M3U" }
        // The source is serialized to JSON, turned into UTF-8 bytes and passed through
        // repository.encoder before it is stored. The creation time is the current epoch
        // milliseconds.
        val entity = PlaylistEntity(
            0L,
            title,
            "M3U",
            repository.encoder.encode(
                repository.json.encodeToString(PlaylistSource.serializer(), playlistSource).encodeToByteArray()
            ),
            null,
            "ts",
            0,
            false,
            System.currentTimeMillis(),
            null
        )
        // The id returned by insert keys the cache entry, the refresh request and the progress
        // record. The cache is filled before the refresh request is sent.
        val playlistId = repository.playlistDao.insert(entity)
        repository.playlistCache[playlistId] =
            PlaylistInfo(playlistId, playlistSource.sources, "", "", null, "ts", 0, location)
        repository.refreshRequests.send(playlistId)
        // Progress for this id is reset first and then set to 12.
        ImportProgress.reset(progress, playlistId)
        progress.update(playlistId, 12L)
        return playlistId
    }

    /**
     * Mirrors processEntryAction for a ContentRef, with different events. Action 1 posts
     * ContentSelectedEvent before clearing, the play event carries no type, and the open event
     * carries no details.
     */
    private suspend fun processPlayback(): Any {
        val dh = this.source as ChannelInfo
        val profileId = dh.activeProfileId() ?: return Unit
        val action = this.firstInput as ContentAction
        val ref = this.secondInput as ContentRef
        val type = ref.type
        val result = runCatching<Unit> {
            when (action.ordinal) {
                0 -> {
                    val kind = when (type.ordinal) {
                        0 -> "movie"
                        // This is the same non-local return as in processEntryAction: series refs
                        // skip the history update and keep their pending action.
                        1 -> return Unit
                        2 -> "episode"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    dh.contentRepository.updateHistory(profileId, ref.id, kind)
                    dh.pendingAction.value = null
                }

                1 -> {
                    dh.events.post(ContentSelectedEvent(type, ref.id, profileId))
                    dh.pendingAction.value = null
                }

                2 -> dh.isFavorite.value = when (type.ordinal) {
                    0 -> dh.contentRepository.toggleFavorite(profileId, ref.id)
                    1 -> dh.seriesRepository.toggleFavorite(profileId, ref.id)
                    2 -> false
                    else -> throw NoWhenBranchMatchedException()
                }

                3 -> when (type.ordinal) {
                    0 -> dh.isWatched.value = dh.contentRepository.toggleWatched(profileId, ref.id)
                    1 -> {
                        if (dh.isWatched.value) {
                            val state = dh.seriesRepository.setSeriesWatched(profileId, ref.id, false)
                            dh.isWatched.value = state is SeriesWatched
                            dh.isPartiallyWatched.value = state is SeriesPartiallyWatched
                        } else {
                            val episodes = dh.seriesRepository.episodesBySeason(profileId, ref.id).first()
                            val count = episodes.values.sumOf { it.size }
                            // A non-zero count only stores the mark request and the episode count.
                            // Nothing is written to the repository on this path.
                            if (count != 0) {
                                // Episodes exist: ask for confirmation before marking the whole series
                                dh.pendingSeriesMark.value = SeriesMarkRequest(profileId, ref.id)
                                dh.pendingEpisodeCount.value = count
                            } else {
                                val state = dh.seriesRepository.setSeriesWatched(profileId, ref.id, true)
                                dh.isWatched.value = state is SeriesWatched
                                dh.isPartiallyWatched.value = state is SeriesPartiallyWatched
                            }
                        }
                    }

                    2 -> dh.isWatched.value = dh.seriesRepository.toggleEpisodeWatched(profileId, ref.id)
                    else -> throw NoWhenBranchMatchedException()
                }

                4 -> {
                    val playId = if (type == ContentType.SERIES) {
                        dh.seriesRepository.nextEpisode(profileId, ref.id)?.let { it.episode.id }
                    } else {
                        ref.id
                    }
                    if (playId != null) {
                        dh.events.post(PlayEvent(playId, profileId))
                    }
                    dh.pendingAction.value = null
                }

                5 -> {
                    dh.events.post(ContentOpenEvent(type, ref.id, profileId))
                    dh.pendingAction.value = null
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        result.exceptionOrNull()?.let { error ->
            Logging.logger.warn(error.javaClass.simpleName)
        }
        return Unit
    }

    /**
     * Reads the host from firstInput, not source. Each query flow runs on the repository's io
     * dispatcher, and only its first value is taken.
     */
    private suspend fun refreshStatus(): Any {
        val dh = this.firstInput as ChannelInfo
        val profileId = dh.activeProfileId() ?: return Unit
        val ref = this.secondInput as ContentRef
        val result = runCatching<Unit> {
            // For ordinal 2 the favorite flag is forced to false with no query. The integer
            // arguments to MovieQuery and SeriesQuery pick which value the flow yields.
            dh.isFavorite.value = when (ref.type.ordinal) {
                0 -> {
                    val repository = dh.contentRepository
                    flowOnDispatcher(repository.dispatchers.io(), MovieQuery(null, repository, profileId, ref.id, 0))
                        .first()
                }

                1 -> {
                    val repository = dh.seriesRepository
                    flowOnDispatcher(repository.dispatchers.io(), SeriesQuery(1, profileId, ref.id, null, repository))
                        .first()
                }

                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            // Both flags are set inside one runCatching. If the favorite query throws, isWatched
            // keeps its old value, and only the class name is logged.
            dh.isWatched.value = when (ref.type.ordinal) {
                0 -> {
                    val repository = dh.contentRepository
                    flowOnDispatcher(repository.dispatchers.io(), MovieQuery(null, repository, profileId, ref.id, 3))
                        .first()
                }

                // For a series, the watched flag comes straight from isSeriesWatched rather than
                // from a query flow.
                1 -> dh.seriesRepository.isSeriesWatched(profileId, ref.id)
                2 -> {
                    val repository = dh.seriesRepository
                    flowOnDispatcher(repository.dispatchers.io(), SeriesQuery(0, profileId, ref.id, null, repository))
                        .first()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        result.exceptionOrNull()?.let { error ->
            Logging.logger.warn(error.javaClass.simpleName)
        }
        return Unit
    }
}
