/*
 * Plain value types that the Xtream answer mappers build: movie details, series details with a
 * flat episode list, single episodes and short-EPG listings. SeriesInfo pairs ShowDetails with the
 * episodes in the order they were found, and each Episode carries that index as its position.
 * Nullable fields are the ones the server may leave out.
 */
package unnamed

/** Xtream get_vod_info: the "info" object of a movie (JsonMappingFunction case 5). */
data class MovieInfo(
    val plot: String?,
    val cast: String?,
    val genre: String?,
    val trailer: String?,
    val image: String?,
    /** 0..10 or 0..5 as the server sent it (rating, else rating_5based). */
    val rating: Double?,
    val year: Int?,
)

/** Details of a series from get_series_info's "info" object. */
data class ShowDetails(
    val plot: String?,
    val cast: String?,
    val genre: String?,
    val trailer: String?,
    val image: String?,
)

/** Xtream get_series_info: details and the flat episode list (JsonMappingFunction case 6). */
data class SeriesInfo(val info: ShowDetails, val episodes: List<Episode>)

/** One episode of get_series_info (ParserUtils.buildEpisode). */
data class Episode(
    /** The stream id, used in /series/{user}/{pass}/{id}.{ext}. */
    val id: Long,
    val title: String,
    /** Without the dot, "mp4" when missing. */
    val containerExtension: String,
    val season: Int,
    val episodeNum: Int?,
    val plot: String?,
    /** Seconds. */
    val duration: Int?,
    val cover: String?,
    val rating: Double?,
    /** Position in the series' episode list. */
    val position: Int,
)

/** One get_short_epg listing; times in epoch seconds. */
data class EpgProgram(val start: Long, val end: Long, val title: String, val description: String?)

/** XtreamApiClient names the mapped results VodInfo and EpgItem. */
typealias VodInfo = MovieInfo
/**
 * Aliases only: VodInfo is MovieInfo and EpgItem is EpgProgram. Values pass between both names
 * without any conversion.
 */
typealias EpgItem = EpgProgram
