package unnamed

/** One item of Xtream get_series (StreamItemParser's default kind). */
data class SeriesItem @JvmOverloads constructor(
    @JvmField val seriesId: Long,
    @JvmField val name: String,
    @JvmField val coverUrl: String?,
    /** 0..10, from rating or rating_5based. */
    @JvmField val rating: Double?,
    @JvmField val year: Int?,
    @JvmField val categoryId: String?,
    /** Position among the accepted items of the list. */
    @JvmField val sortOrder: Int,
    /** Stored series carry their genre (vod_series.genre); the list items of get_series leave it out. */
    @JvmField val genre: String? = null,
)

/** XtreamApiClient.getSeries names the same item SeriesStream. */
typealias SeriesStream = SeriesItem
