package unnamed

import kotlinx.coroutines.flow.first

/**
 * The guide data the sports loader reads: live channels (CacheRepository), EPG programmes
 * (ServiceHub) and the playlist's guide time offset.
 */
class ChannelCache(
    val channelDao: CacheRepository,
    val programmeDao: ServiceHub,
    val settings: SettingsRepository,
) {
    /** The guide's time offset of a playlist ("epg_offset_<id>", whole hours) in milliseconds. */
    suspend fun epgOffsetMillis(playlistId: Long): Long =
        ((settings.playlistFlow(playlistId, "epg_offset").first() as Int?) ?: 0) * 3_600_000L
}
