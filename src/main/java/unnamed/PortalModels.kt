package unnamed

/** Stalker stb/get_profile. */
data class ProfileInfo(
    val expDate: Long?,
    val mac: String,
    val serial: String?,
    val version: String?,
)

/** Stalker itv/get_genres item; position is its index in the answer. */
data class GenreItem(val position: Int, val id: String, val title: String)

/** One page of a Stalker ordered list. */
data class PageResponse<T>(
    val items: List<T>,
    val totalItems: Int,
    val totalPages: Int,
    val curPage: Int,
)

/** Stalker itv/get_ordered_list item. */
data class ChannelItem(
    val id: Long,
    val number: Int?,
    val name: String,
    val logoUrl: String?,
    val epgChannelId: String?,
    val genreId: String?,
    val hasArchive: Boolean,
    val archiveDays: Int,
    val position: Int,
)

/** Stalker vod/get_ordered_list item. */
data class VodItem(
    val position: Int,
    val id: Long,
    val name: String,
    val posterUrl: String?,
    val categoryId: String?,
    val rating: Double?,
    val year: Int?,
    val addedUnix: Long?,
    val containerExt: String,
)

/** Stalker itv/get_short_epg item, times in epoch seconds. */
data class EpgEntry(
    val startUnix: Long,
    val endUnix: Long,
    val title: String,
    val description: String?,
)
