/*
 * Turns Xtream JSON into cleaned text, image URLs and Episode objects. Season objects feed their
 * episodes array through isEpisodeLike and then buildEpisode, which uses backdrop for the cover.
 * The only shared state is the caller's output list: its current size becomes each new episode's
 * position, so positions run on across seasons that are added one after another.
 */
package unnamed

/** Helpers of the Xtream info mappers (JsonMappingFunction cases 5, 6 and default). */
object ParserUtils {
    /** The top-level keys the info mappers read. */
    @JvmField
    val IGNORED_KEYS: Set<String> = setOf("info", "seasons", "episodes", "epg_listings")

    /**
     * Matches one or more whitespace characters. In cleanText, "a" followed by a line break, two
     * spaces and "b" becomes "a b".
     */
    private val whitespace = Regex("\\s+")

    /** Runs of whitespace (line breaks included) folded to one space, trimmed; null when blank. */
    @JvmStatic
    fun cleanText(text: String?): String? = text?.replace(whitespace, " ")?.trim()?.ifEmpty { null }

    /** The first http(s) image URL of a string or an array of strings (backdrop_path, movie_image). */
    @JvmStatic
    fun backdrop(value: JsonValue?): String? {
        // A lone value becomes a one-item list and null becomes an empty one, so a null value or
        // an empty array yields null.
        val candidates = if (value is JsonList) value.content else listOfNotNull(value)
        for (candidate in candidates) {
            // Items that asString maps to null are skipped. Surrounding spaces are trimmed before
            // the allow-list check, and the first allowed item wins.
            val url = JsonValues.asString(candidate)?.trim() ?: continue
            if (UrlAllowList.isAllowed(url)) return url
        }
        return null
    }

    /** An object with an episode id and an episode field (episode_num, title or container_extension). */
    @JvmStatic
    fun isEpisodeLike(value: JsonValue?): Boolean =
        value is JsonMap && value.containsKey("id") &&
            (value.containsKey("episode_num") || value.containsKey("title") || value.containsKey("container_extension"))

    /**
     * Adds the episodes a season object carries in its own "episodes" array, in [seasonNumber];
     * seasons without one (the usual Xtream season metadata) add nothing.
     */
    @JvmStatic
    fun addButPreferUnknownDuration(season: JsonValue?, seasonNumber: Int, out: MutableList<Any?>) {
        val episodes = (season as? JsonMap)?.get("episodes") as? JsonList ?: return
        for (item in episodes) {
            // Items that fail isEpisodeLike or lack a positive id add nothing and take no
            // position, because out.size only grows when an episode is added.
            if (isEpisodeLike(item)) buildEpisode(item, seasonNumber, out.size)?.let { out.add(it) }
        }
    }

    /** One episode; null without a positive id. [position] is its index in the series' list. */
    @JvmStatic
    fun buildEpisode(value: JsonValue?, season: Int, position: Int): Episode? {
        val map = value as? JsonMap ?: return null
        // An id of 0, a negative id or a non-numeric id drops the whole episode.
        val id = JsonValues.asLong(map["id"])?.takeIf { it > 0 } ?: return null
        val info = map["info"] as? JsonMap
        val episodeNum = JsonValues.asInt(map["episode_num"])?.takeIf { it > 0 }
        // Without a usable title, the fallback uses episode_num and otherwise position + 1. For
        // example, no episode_num at position 2 gives "Episode 3".
        val title = TextLimits.limit(200, JsonValues.asString(map["title"]))
            ?: "Episode ${episodeNum ?: (position + 1)}"
        // The extension is trimmed, lowercased, stripped of dots at both ends and capped at 16
        // characters. So " .MKV " becomes "mkv", while "." ends up empty and falls back to "mp4".
        val ext = JsonValues.asString(map["container_extension"])?.trim()?.lowercase()?.trim('.')
            ?.take(16)?.ifEmpty { null } ?: "mp4"
        return Episode(
            id = id,
            title = title,
            containerExtension = ext,
            season = season,
            episodeNum = episodeNum,
            plot = TextLimits.limit(4000, info?.let { JsonValues.asString(it["plot"]) }),
            duration = info?.let { JsonValues.asInt(it["duration_secs"]) }?.takeIf { it > 0 },
            cover = backdrop(info?.get("movie_image")),
            rating = info?.let { JsonValues.asDouble(it["rating"]) },
            position = position,
        )
    }
}
