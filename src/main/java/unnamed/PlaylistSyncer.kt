/*
 * Imports an M3U playlist into the database and keeps its channels, movies and categories in step
 * with the file. sync takes a per-playlist Mutex, and performSync then reads a local file or
 * downloads one and passes it to importFile. importFile reads the file twice: once to number
 * channels that have none, then to hash-compare and store changed channels and movies in batches
 * of 1000. syncCategories, syncChannels and syncMovies then handle what the pass did not see.
 * importFile fills the seen sets of two ChannelIndex objects, and syncChannels and syncMovies read
 * those sets through unseen(), so they must run after the pass. Results are saved as "live" and
 * "vod" status rows; on failure the previous counts are kept with an error message and the
 * exception is rethrown.
 */
package unnamed

import android.util.Log
import androidx.room.withTransaction
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tv.bribevik.core.database.BribevikDatabase

/**
 * Holds the DAOs and helpers the import uses; its only state of its own is the locks map.
 */
class PlaylistSyncer(
    val connectivityMonitor: ConnectivityMonitor,
    val channelApi: ChannelApi,
    val configHolder: ConfigHolder,
    val fileHelper: PlaylistFileHelper,
    val radioStationSyncer: RadioStationSyncer,
    val database: BribevikDatabase,
    val backfillDao: BackfillDao,
    val categoryDao: CategoryDao,
    val channelUrlSource: ChannelUrlSource,
    val movieDispatchers: MovieDispatchers,
    val statusTracker: EpgStatusTracker,
    val cacheKeys: CacheKeys,
    val clockSource2: ClockSource2,
    val clockSource: ClockSource,
    val groupMemberRepository: GroupMemberRepository,
    val programWriter: ProgramWriter,
    val cacheCleaner: CacheCleaner,
    val appSettings: AppSettings,
    val analyticsSink: AnalyticsSink,
    val retentionPolicy: RetentionPolicy,
    val errorLog: CoroutineErrors,
) {

    // One lock per playlist so that syncs of the same playlist never overlap.
    val locks = ConcurrentHashMap<Long, Mutex>()

    /**
     * Handles stored channel ids that this import did not see, and deletes long-missing rows. With
     * 1000 stored ids, 400 unseen gives CountPlan (400 > 300) and 300 unseen gives ListPlan (300
     * is not > 300); force always gives ListPlan.
     */
    suspend fun syncChannels(
        playlistId: Long,
        channels: ChannelIndex<Long>,
        existingIds: Set<Long>,
        seenIds: HashSet<Long>,
        count: Int,
        force: Boolean,
    ): ChannelSyncResult {
        // The same instant is written as the missing time and is the base of the deletion cutoff
        // below.
        val startedAt = System.currentTimeMillis()
        // Valid only after importFile has added every parsed id to channels.seen; before that,
        // every stored id would count as unseen.
        val unseen = channels.unseen()
        val reconciled = radioStationSyncer.reconcile(playlistId, unseen, seenIds, existingIds)
        // The number of stored entries as snapshotted at the start of importFile, before any of
        // this import's writes.
        val total = channels.hashes.size
        // When more than 30% of the stored entries went missing, only their counts are recorded.
        val plan = if (unseen.isEmpty() || total == 0 || force) ListPlan(unseen)
                   else if (unseen.size > total * 0.3) CountPlan(unseen.size, total)
                   else ListPlan(unseen)

        var applied: Int
        var added = 0
        var changed = 0
        val skipped: CountPlan?
        when (plan) {
            is ListPlan -> {
                // Each chunk of 500 commits in its own transaction, so a failure part way leaves
                // the earlier chunks marked.
                plan.ids.chunked(500).forEach { chunk ->
                    database.withTransaction {
                        channelUrlSource.markMissing(playlistId, chunk, startedAt)
                    }
                }
                // applied holds the count that applyIdChanges returns for the reconciled
                // old-to-new id pairs.
                applied = radioStationSyncer.applyIdChanges(playlistId, reconciled.idChanges)
                if (!force) {
                    cacheCleaner.clear(playlistId)
                } else {
                    // With force, the count from purge is added to applied, and cacheCleaner.clear
                    // is not called.
                    applied = radioStationSyncer.purge(playlistId, reconciled.idChanges.keys, unseen.toSet()) + applied
                }
                skipped = null
            }
            is CountPlan -> {
                // Under the count-only plan, id changes are not applied; they are stored as
                // PendingIdChange rows, and applied stays 0.
                if (reconciled.idChanges.isNotEmpty()) {
                    cacheCleaner.insert(
                        reconciled.idChanges.map { (oldId, newId) -> PendingIdChange(playlistId, oldId, newId) }
                    )
                }
                applied = 0
                // added and changed are copied only on this path, so they stay 0 under ListPlan.
                added = reconciled.added
                changed = reconciled.changed
                skipped = plan
            }
        }

        var removed = 0
        // Entries missing for more than seven days are deleted.
        channelUrlSource.staleIds(playlistId, startedAt - 604800000L).chunked(500).forEach { chunk ->
            database.withTransaction {
                // removed sums the delete counts over all chunks; each chunk is a separate
                // transaction.
                removed += channelUrlSource.delete(playlistId, chunk)
            }
        }
        // skipped is non-null only when the count-only plan was chosen.
        return ChannelSyncResult(count, skipped, applied, added, changed, removed)
    }

    /**
     * Same threshold as syncChannels, but with no reconcile step and no id changes. The count-only
     * plan skips marking, and stale rows are deleted on both paths.
     */
    suspend fun syncMovies(
        playlistId: Long,
        movies: ChannelIndex<Long>,
        count: Int,
        force: Boolean,
    ): MovieSyncResult {
        val startedAt = System.currentTimeMillis()
        val unseen = movies.unseen()
        val total = movies.hashes.size
        // With no stored movies (total 0), this is always a ListPlan, which avoids dividing
        // against an empty store.
        val plan = if (unseen.isEmpty() || total == 0 || force) ListPlan(unseen)
                   else if (unseen.size > total * 0.3) CountPlan(unseen.size, total)
                   else ListPlan(unseen)

        val skipped = when (plan) {
            is ListPlan -> {
                plan.ids.chunked(500).forEach { chunk ->
                    database.withTransaction {
                        movieDispatchers.markMissing(playlistId, chunk, startedAt)
                    }
                }
                null
            }
            is CountPlan -> plan
        }

        // Entries missing for more than seven days are deleted.
        movieDispatchers.staleIds(playlistId, startedAt - 604800000L).chunked(500).forEach { chunk ->
            database.withTransaction {
                // The delete count is not returned, so MovieSyncResult carries no removed figure.
                movieDispatchers.delete(playlistId, chunk)
            }
        }
        // count is the number of movie entries parsed, including unchanged ones.
        return MovieSyncResult(count, skipped)
    }

    /**
     * Reads the file twice: the first pass finds channel numbers, the second stores changed
     * entries. It then syncs categories and missing entries in the order live categories,
     * channels, vod categories, movies.
     */
    suspend fun importFile(
        playlistId: Long,
        file: File,
        force: Boolean,
        credentials: Credentials,
    ): ImportResult {
        // Snapshot taken before any write, so hashes written by storeChannels during this import
        // do not change the comparison.
        val channels = ChannelIndex(channelUrlSource.hashes(playlistId).associate { it.id to it.hash })
        val existingIds = channelUrlSource.ids(playlistId).toSet()
        val movies = ChannelIndex(movieDispatchers.hashes(playlistId).associate { it.id to it.hash })
        // LinkedHashSet drops duplicate group names but keeps first-seen order, which becomes the
        // category position in syncCategories.
        val liveGroups = LinkedHashSet<String>()
        val vodGroups = LinkedHashSet<String>()
        val seenChannelIds = HashSet<Long>()
        val seenMovieIds = HashSet<Long>()
        val channelBatch = ArrayList<MappedChannel>(1000)
        val movieBatch = ArrayList<ParsedMovie>(1000)
        // Duplicate ids are kept once, in first-seen order, which sets the order of the numbers
        // handed out.
        val unnumbered = LinkedHashSet<Long>()

        // First pass: find the highest channel number and the channels without one.
        var maxNumber = 0
        // use closes this first reader even when parsing throws.
        val invalid = file.bufferedReader(Charsets.UTF_8, 65536).use { reader ->
            val parsed = M3uParser.parse(reader.lineSequence())
            for (entry in parsed.entries) {
                if (!EntryKind.isMovie(entry)) {
                    val number = entry.channelNumber
                    if (number == null) {
                        unnumbered.add(EntryIds.stableId(entry.tvgId, entry.name, entry.url))
                    } else if (number > maxNumber) {
                        maxNumber = number
                    }
                }
            }
            // The file counts as invalid only if it has lines but yields no entries; a file with
            // zero lines passes.
            parsed.stats.lines > 0 && parsed.stats.entries == 0
        }
        if (invalid) {
            throw InvalidPlaylistException()
        }

        // Channels without a number are numbered after the highest one.
        val numbers = unnumbered.mapIndexed { index, id ->
            var number = maxNumber + 1L + index
            // Numbers are clamped to Int.MAX_VALUE: with maxNumber 12, ids A and B get 13 and 14,
            // but with maxNumber 2147483646 the second and later ids all get 2147483647.
            if (number > 2147483647L) {
                number = 2147483647L
            }
            Pair(id, number.toInt())
        }.toMap()

        // channelIndex counts every channel entry, changed or not, and is passed both as the
        // mapper position and as the reported count.
        var channelIndex = 0
        var movieIndex = 0
        // Opened outside use; the finally below closes it.
        val reader = file.bufferedReader(Charsets.UTF_8, 65536)
        val epgUrl = try {
            val parsed = M3uParser.parse(reader.lineSequence())
            for (entry in parsed.entries) {
                val groupTitle = entry.groupTitle
                if (!EntryKind.isMovie(entry)) {
                    var parsedChannel = M3uMapper.toChannel(entry, channelIndex)
                    channelIndex++
                    val channel = parsedChannel.channel
                    // Only channels without their own number take one from the first pass, looked
                    // up with the same stableId inputs used there.
                    if (channel.number == null) {
                        val number = numbers[EntryIds.stableId(entry.tvgId, entry.name, entry.url)]
                        if (number != null) {
                            parsedChannel = parsedChannel.copy(channel = channel.copy(number = number))
                        }
                    }
                    // Credentials are added before hashing, so the stored hash covers the
                    // credentialed URL.
                    val resolved = parsedChannel.copy(url = StreamUrls.applyCredentials(parsedChannel.url, credentials))
                    val resolvedChannel = resolved.channel
                    if (groupTitle != null) {
                        liveGroups.add(groupTitle)
                    }
                    seenChannelIds.add(resolvedChannel.id)
                    // Marks the id as present, which is what unseen() in syncChannels excludes.
                    channels.seen.add(resolvedChannel.id)
                    val stored = channels.hashes[resolvedChannel.id]
                    // The content hash and the URL hash are combined with xor. A new id (stored is
                    // null) or a different hash sends the entry to the batch.
                    val hash = ContentHash.of(resolvedChannel) xor ContentHash.of("m3u-url", resolved.url)
                    // Unchanged entries are skipped.
                    if (stored == null || stored != hash) {
                        channelBatch.add(resolved)
                        // Flushes at 1000, matching the list's starting capacity.
                        if (channelBatch.size >= 1000) {
                            storeChannels(playlistId, channelBatch)
                            channelBatch.clear()
                        }
                    }
                } else {
                    val parsedMovie = M3uMapper.toMovie(entry, movieIndex)
                    val url = StreamUrls.applyCredentials(parsedMovie.url, credentials)
                    val movie = parsedMovie.movie
                    // movieIndex goes up after the mapper call, so the first movie gets position
                    // 0, as the first channel does.
                    movieIndex++
                    val resolved = ParsedMovie(movie, url)
                    if (groupTitle != null) {
                        vodGroups.add(groupTitle)
                    }
                    seenMovieIds.add(movie.id)
                    movies.seen.add(movie.id)
                    val stored = movies.hashes[movie.id]
                    val hash = ContentHash.of(movie) xor ContentHash.of("m3u-url", resolved.url)
                    if (stored == null || stored != hash) {
                        movieBatch.add(resolved)
                        if (movieBatch.size >= 1000) {
                            storeMovies(playlistId, movieBatch)
                            movieBatch.clear()
                        }
                    }
                }
            }
            // Flushes the last partial batches; both store methods do nothing for an empty list.
            storeChannels(playlistId, channelBatch)
            storeMovies(playlistId, movieBatch)
            parsed.header.value.epgUrl
        } finally {
            // A failure to close is swallowed so that it cannot replace an exception from the
            // parse.
            runCatching { reader.close() }
        }

        // Runs only after both batches are stored, so the unseen sets are complete.
        syncCategories(playlistId, "live", liveGroups.toList())
        val channelResult = syncChannels(playlistId, channels, existingIds, seenChannelIds, channelIndex, force)
        syncCategories(playlistId, "vod", vodGroups.toList())
        val movieResult = syncMovies(playlistId, movies, movieIndex, force)
        return ImportResult(channelResult, movieResult, epgUrl)
    }

    /**
     * Callers for the same playlist wait on one Mutex; different playlists run in parallel.
     */
    suspend fun sync(playlistId: Long, force: Boolean) {
        // Entries are never removed from the map, so the same Mutex serves each later sync of that
        // playlist id.
        val lock = locks.getOrPut(playlistId) { Mutex() }
        lock.withLock {
            performSync(playlistId, force)
        }
    }

    /**
     * Names are deduplicated, and a name's index in the deduplicated list becomes its position.
     * Only categories whose hash differs from the stored one are upserted, hidden flags are reset,
     * and stored ids not seen are deleted.
     */
    suspend fun syncCategories(playlistId: Long, type: String, names: List<String>) {
        val categories = names.distinct().mapIndexed { index, name ->
            Category(M3uMapper.categoryId(name), name, null, index)
        }
        val existing = ChannelIndex(categoryDao.hashes(playlistId, type).associateBy({ it.key }, { it.hash }))
        // Every category is passed in, not only the changed ones, before unseen() is read below.
        val changed = existing.changed(categories, { it.id }, ContentHash::of)
        if (changed.isNotEmpty()) {
            categoryDao.upsert(changed.map { EntityMapper.toCategoryEntity(it, playlistId, type) })
        }
        // Clearing first means a category that no longer matches the filter loses its hidden flag.
        categoryDao.clearHidden(playlistId, type)
        val hiddenIds = categories
            .filter { CategoryFilter.isHidden(it.name) }
            .map { it.id }
            .takeIf { it.isNotEmpty() }
        if (hiddenIds != null) {
            categoryDao.markHidden(playlistId, type, hiddenIds)
        }
        // Deletes run in chunks of 500 without a transaction.
        existing.unseen().chunked(500).forEach { chunk ->
            categoryDao.delete(playlistId, type, chunk)
        }
    }

    /**
     * Failures in these first lookups happen before the try, so no error status is saved for them.
     */
    suspend fun performSync(playlistId: Long, force: Boolean) {
        val playlist = channelApi.findPlaylist(playlistId)
        val url = playlist.m3uUrl ?: error("Playlist $playlistId is not M3U")
        val source = backfillDao.findSource(playlistId) ?: error("Playlist $playlistId not found")
        val startedAt = errorLog.now()
        try {
            var tempFile: File? = null
            val file: File
            if (fileHelper.isLocalFile(url)) {
                // A missing path or a non-regular file throws inside the try, so it is recorded as
                // a sync error.
                file = fileHelper.resolveFile(url)?.takeIf { it.isFile } ?: throw PlaylistFileMissingException()
            } else {
                // Only a downloaded copy is kept in tempFile, so a local playlist file is never
                // deleted.
                file = connectivityMonitor.download(url, source.userAgent)
                tempFile = file
            }
            val result = try {
                // Credentials come from a remote playlist URL only; local files get empty ones.
                val credentials = if (!fileHelper.isLocalFile(url)) {
                    StreamUrls.parseCredentials(url)
                } else {
                    Credentials("", "", "")
                }
                importFile(playlistId, file, force, credentials)
            } finally {
                // A downloaded copy is removed once imported.
                tempFile?.let { runCatching { it.delete() } }
            }

            val channelResult = result.channels
            val movieResult = result.movies
            val epgUrl = result.epgUrl
            if (epgUrl != null) {
                val sources = (configHolder.store.value as EpgSourceDao).observeAll()
                // first() takes the current list of sources. A source is added only if the
                // playlist has none yet; an existing source with another URL is left as is.
                val existing = sources.map { list -> list.firstOrNull { it.playlistId == playlistId } }.first()
                if (existing == null) {
                    configHolder.addEpgSource(playlistId, epgUrl)
                }
            }

            val finishedAt = errorLog.now()
            // added and changed are reported only when the count-only plan ran, and are 0
            // otherwise.
            val channelSkipped = channelResult.skipped
            statusTracker.save(
                SyncStatus(
                    playlistId,
                    "live",
                    finishedAt,
                    null,
                    channelResult.count,
                    channelSkipped?.count ?: 0,
                    channelSkipped?.total ?: 0,
                    if (channelSkipped != null) channelResult.added else 0,
                    if (channelSkipped != null) channelResult.changed else 0,
                    channelResult.applied,
                    channelResult.removed,
                )
            )
            val movieSkipped = movieResult.skipped
            statusTracker.save(
                SyncStatus(
                    playlistId,
                    "vod",
                    finishedAt,
                    null,
                    movieResult.count,
                    movieSkipped?.count ?: 0,
                    movieSkipped?.total ?: 0,
                )
            )
            // Marked as synced only after both status rows are saved.
            backfillDao.markSynced(playlistId, finishedAt)
            val message = "sync m3u channels=" + channelResult.count + " movies=" + movieResult.count +
                " ms=" + (finishedAt - startedAt)
            // Written only when the tag is loggable at INFO.
            if (Log.isLoggable("BribevikPerf", Log.INFO)) {
                Log.println(Log.INFO, "BribevikPerf", message)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown without touching the saved statuses.
            throw e
        } catch (e: Exception) {
            // Both the playlist's URLs and the M3U URL are passed to the redactor, which receives
            // the raw exception message.
            val urls = playlist.urls() + url
            val message = ErrorDescriptions.describe(e)
                ?: UrlRedactor.redact(e.message ?: e.javaClass.simpleName, urls)
            // Keep the previous counts and record the error for both kinds.
            for (type in listOf("live", "vod")) {
                // Each type keeps its previous syncedAt and counts; with no previous row, syncedAt
                // is null and every count is 0.
                val previous = statusTracker.find(playlistId, type)
                statusTracker.save(
                    SyncStatus(
                        playlistId,
                        type,
                        previous?.syncedAt,
                        message,
                        previous?.count ?: 0,
                        previous?.skipped ?: 0,
                        previous?.total ?: 0,
                        previous?.added ?: 0,
                        previous?.changed ?: 0,
                        previous?.applied ?: 0,
                        previous?.removed ?: 0,
                    )
                )
            }
            Logging.logger.log(message)
            // Rethrown so that the caller also sees the failure.
            throw e
        }
    }

    /**
     * Each entity takes the credentialed URL, and the upsert and the indexing call share one
     * transaction.
     */
    suspend fun storeChannels(playlistId: Long, items: ArrayList<MappedChannel>) {
        if (items.isNotEmpty()) {
            val entities = items.map { item ->
                EntityMapper.toChannelEntity(item.channel, playlistId).copy(url = item.url)
            }
            database.withTransaction {
                channelUrlSource.upsert(entities)
                // The written channels' titles replace their search documents (the index upkeep).
                retentionPolicy.indexLiveItems(playlistId, ArrayList(entities))
            }
        }
    }

    /**
     * Same steps as storeChannels, for movies.
     */
    suspend fun storeMovies(playlistId: Long, items: ArrayList<ParsedMovie>) {
        if (items.isNotEmpty()) {
            val entities = items.map { item ->
                EntityMapper.toMovieEntity(item.movie, playlistId).copy(url = item.url)
            }
            database.withTransaction {
                movieDispatchers.upsert(entities)
                retentionPolicy.indexMovieItems(playlistId, ArrayList(entities))
            }
        }
    }

    /** The name the worker and the scheduler call. */
    suspend fun syncPlaylist(playlistId: Long, force: Boolean) = sync(playlistId, force)
}

/**
 * The syncers' clock: ServiceFactory passes CoroutineErrors kind 9 (nowMillis is
 * System.currentTimeMillis); the decompiled parameter type read ErrorLogKt, the facade class of
 * the error helpers, which no instance can have.
 */
fun CoroutineErrors.now(): Long = nowMillis()

/**
 * Returns the same value as now().
 */
fun CoroutineErrors.currentTimeMillis(): Long = nowMillis()
