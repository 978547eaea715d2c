/*
 * Holds two suspend routines for bringing playlist data in. ChannelBatchSync splits a channel
 * batch by isSecondary and adds the sizes to the caller's shared IntRef counters. It records
 * primary ids in seenIds and writes only the items each ChangeTracker returns.
 * PlaylistImportCoroutine validates and de-duplicates a URL and stores an encrypted serialized
 * source. It caches the connection, emits the new id, reschedules refresh and returns that id.
 */
package unnamed

import androidx.room.withTransaction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChannelBatchSync(
    totalCount: Ref.IntRef,
    secondaryCount: Ref.IntRef,
    seenIds: HashSet<Long>,
    primaryTracker: ChangeTracker,
    repository: RadioStationSyncer,
    secondaryTracker: ChangeTracker,
    timestamp: Long,
    channels: List<LiveChannel>
) {
    val secondary = ArrayList<LiveChannel>()
    for (channel in channels) {
        if (channel.isSecondary) {
            secondary.add(channel)
        }
    }
    // With no secondary items, the input list is reused as is; otherwise it is filtered. For
    // example, 5 channels with 2 secondary give 3 primary, so totalCount grows by 3 and
    // secondaryCount by 2.
    var primary = channels
    if (secondary.isNotEmpty()) {
        primary = channels.filter { !it.isSecondary }
    }
    totalCount.element += primary.size
    secondaryCount.element += secondary.size
    for (channel in primary) {
        // Only primary ids go into seenIds; secondary ids are never added.
        seenIds.add(channel.id)
    }
    val changedPrimary = primaryTracker.changedItems(primary, { it.id }, ChannelFingerprint::of)
    // An empty change set skips the Room transaction entirely.
    if (changedPrimary.isNotEmpty()) {
        val entities = changedPrimary.map { it.toEntity(timestamp) }
        repository.database.withTransaction {
            repository.storeChannels(entities, timestamp)
        }
    }
    if (secondary.isNotEmpty()) {
        val changedSecondary = secondaryTracker.changedItems(secondary, { it.id }, ChannelFingerprint::of)
        if (changedSecondary.isNotEmpty()) {
            val dao = repository.secondaryDao
            val rows = changedSecondary.map { channel ->
                // Fingerprint over the channel's content fields, used to detect later changes.
                val fingerprint = ChannelFingerprint.combine(
                    channel.number,
                    channel.name,
                    channel.streamUrl,
                    channel.logoUrl,
                    channel.groupTitle,
                    channel.isAdult,
                    channel.categoryId,
                    channel.epgChannelId,
                    channel.sortOrder
                )
                // The last two fields are always written as null.
                SecondaryChannelEntity(
                    timestamp,
                    channel.id,
                    channel.name,
                    channel.streamUrl,
                    channel.groupTitle,
                    channel.epgChannelId,
                    channel.sortOrder,
                    fingerprint,
                    null,
                    null
                )
            }
            dao.insertAll(rows)
        }
    }
}

internal suspend fun PlaylistImportCoroutine(
    scope: CoroutineScope,
    url: String,
    service: PlaylistCache,
    epgUrl: String?,
    name: String?
): Long {
    // The URL is trimmed before every check, so the allow-list, scheme test and duplicate lookup
    // all see the same string.
    val sanitizedUrl = url.trim()
    if (!sanitizedUrl.isAllowedPlaylistUrl()) {
        throw IllegalArgumentException("Playlist URL rejected by allow-list")
    }
    if (!sanitizedUrl.startsWith("http://", true) && !sanitizedUrl.startsWith(
            "https://",
            true
        )
    ) {
        throw IllegalArgumentException("Playlist URL must be http(s)")
    }
    // A URL with no extractable host fails with INVALID_SERVER.
    val host = PlaylistHandle.hostOf(sanitizedUrl)
        ?: throw ChannelInfoException(ChannelInfoKind.INVALID_SERVER, 0)
    if (service.getPlaylistId(sanitizedUrl) != null) throw ChannelInfoException(
        ChannelInfoKind.DUPLICATE, 0
    )
    // A blank or whitespace-only EPG URL becomes null.
    val sanitizedEpg = epgUrl?.trim()?.takeIf { it.isNotEmpty() }
    val source = PlaylistSource(listOf(sanitizedUrl), "", "", "", "", "", "")
    // start runs outside the try, so finishImport is reached only once start has returned.
    service.importTracker.start(host)
    try {
        // A blank or missing name falls back to the host.
        val displayName = name?.trim()?.takeIf { it.isNotEmpty() } ?: host
        val json = service.json.encodeToString(PlaylistSource.serializer(), source)
        val encrypted = service.cipher.encrypt(
            json.encodeToByteArray()
        )
        // This flag is true for every accepted URL that is not https, which means plain http.
        val movie = !sanitizedUrl.startsWith("https://", true)
        val recordedAt = System.currentTimeMillis()
        val recordId =
            service.playlistDao.insert(PlaylistEntity(0L, displayName, "M3U", encrypted, sanitizedEpg, "ts", 0, movie, recordedAt, null))
        // The connection is cached under the id returned by the insert.
        service.connections.put(recordId, PlaylistConnection(recordId, source.urls, "", "", sanitizedEpg, "ts", 0, sanitizedUrl))
        service.playlistEvents.emit(recordId)
        // Any pending refresh for this id is cancelled before a new one is scheduled with 12L.
        service.scheduler.cancelRefresh(recordId)
        service.scheduler.scheduleRefresh(recordId, 12L)
        return recordId
    } finally {
        // Runs whether the import succeeds or throws after the tracker has started.
        service.finishImport()
    }
}

/** Channels of a batch into live_channels (the playlist id is the batch's first argument). */
suspend fun RadioStationSyncer.storeChannels(channels: List<ChannelEntity>, playlistId: Long) = stationStore.upsert(channels)

/** radio_stations, where the batch's radio streams go. */
val RadioStationSyncer.secondaryDao: BookmarkDao get() = dispatcher
