/*
 * One shared, read-only set of item keys; setOf keeps insertion order, so iteration follows the
 * order written here.
 */
package unnamed

/** The keys the Xtream list mappers (StreamItemParser) read from one item. */
object ParserDefaults {
    @JvmField
    val keys: Set<String> = setOf(
        "stream_id", "series_id", "category_id", "category_ids", "stream_icon", "cover", "num", "name",
        "epg_channel_id", "tv_archive", "tv_archive_duration", "added", "stream_type",
        "container_extension", "rating", "rating_5based", "year", "releaseDate",
    )
}
