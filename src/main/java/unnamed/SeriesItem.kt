package unnamed

/** One item of Xtream get_series (StreamItemParser's default kind). */
data class SeriesItem(
    @JvmField val seriesId: Long,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    /** 0..10, from rating or rating_5based. */
    @JvmField val rating: Double?,
    @JvmField val year: Int?,
    @JvmField val categoryId: String?,
    /** Position among the accepted items of the list. */
    @JvmField val sortOrder: Int,
)

/** XtreamApiClient.getSeries names the same item SeriesStream. */
typealias SeriesStream = SeriesItem
