package unnamed

/** One item of Xtream get_vod_streams (StreamItemParser kind 1). */
data class VodStream(
    /** Position among the accepted items of the list. */
    @JvmField val sortOrder: Int,
    @JvmField val streamId: Long,
    /** 0..10, from rating or rating_5based. */
    @JvmField val rating: Double?,
    @JvmField val year: Int?,
    @JvmField val addedAt: Long?,
    @JvmField val name: String,
    @JvmField val iconUrl: String?,
    /** Container extension without the dot, "mp4" when missing. */
    @JvmField val extension: String,
    @JvmField val categoryId: String?,
)
