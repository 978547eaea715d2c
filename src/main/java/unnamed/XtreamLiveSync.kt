/*
 * Maps Xtream live categories and streams to database rows and writes one get_live_streams batch
 * incrementally. Each batch is split by isRadio: channels go through the channel upsert and radio
 * streams through the station upsert. A HashIndex keyed by streamId compares each stream's
 * ContentHash and passes on only new or changed streams, so unchanged rows cause no database
 * write. Each call returns how many streams of its kind the batch held, changed or not.
 */
package unnamed

/**
 * What RadioStationSyncer's live step did: streams received (channels and radio), the removals
 * held back when more than 30% vanished, user data moved to renumbered streams, the pending
 * rematch figures and the rows purged after seven days.
 */
data class XtreamLiveResult(
    val channelCount: Int,
    val radioCount: Int,
    val channelHold: CountPlan?,
    val radioHold: CountPlan?,
    val rematchedCount: Int,
    val movedCount: Int,
    val referencedCount: Int,
    val purgedCount: Int,
)

/**
 * Only id, name and parentId feed the hash, so two categories that differ only in other fields
 * hash the same and are not rewritten.
 */
fun LiveCategory.contentHash(): Long = ContentHash.of(id, name, parentId)

/**
 * The trailing 0 is Category's fourth argument and is the same for every live category.
 */
fun LiveCategory.toEntity(playlistId: Long, type: String) = Category(id, name, parentId, 0).toCategoryEntity(playlistId, type)

/**
 * The hash argument is the content hash the caller computed, and the two trailing fields are
 * always written as null.
 */
fun LiveStream.toChannelEntity(playlistId: Long, hash: Long) = ChannelEntity(
    playlistId, streamId, number, name, iconUrl, epgChannelId, categoryId, archive, archiveDays, addedAt,
    sortOrder, hash, null, null,
)

fun LiveStream.toRadioStationEntity(playlistId: Long, hash: Long) =
    RadioStationEntity(playlistId, streamId, name, iconUrl, categoryId, addedAt, sortOrder, hash, null, null)

/**
 * One batch of get_live_streams into live_channels: the batch's channels are marked seen in
 * [hashes] and the new or changed ones written. Returns how many channels the batch listed.
 */
suspend fun ChannelUrlSource.upsertChanged(playlistId: Long, batch: List<LiveStream>, hashes: HashIndex<Long>): Int {
    /**
     * Radio streams are excluded here; BookmarkDao.upsertChanged takes them from the same batch.
     */
    val channels = batch.filter { !it.isRadio }
    /**
     * Streams are keyed by streamId and hashed with ContentHash.of. Example: a batch of 500
     * channels in which 3 were renamed since the last sync yields those 3 here.
     */
    val changed = hashes.changed(channels, { it.streamId }, { ContentHash.of(it) })
    /**
     * An empty result skips the DAO call entirely. The hash is computed again for each changed
     * stream to fill its row.
     */
    if (changed.isNotEmpty()) upsert(changed.map { it.toChannelEntity(playlistId, ContentHash.of(it)) })
    return channels.size
}

/** The same for the batch's radio streams into radio_stations. */
suspend fun BookmarkDao.upsertChanged(playlistId: Long, batch: List<LiveStream>, hashes: HashIndex<Long>): Int {
    // This mirrors the channel path, except that the isRadio streams are kept instead of dropped.
    val stations = batch.filter { it.isRadio }
    val changed = hashes.changed(stations, { it.streamId }, { ContentHash.of(it) })
    if (changed.isNotEmpty()) upsertStations(changed.map { it.toRadioStationEntity(playlistId, ContentHash.of(it)) })
    return stations.size
}
