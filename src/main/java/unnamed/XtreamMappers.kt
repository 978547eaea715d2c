/*
 * Turns the raw text of Xtream answers into model objects: the login check, movie details, series
 * details with episodes, and short-EPG listings. Every mapper parses with one lenient Json
 * instance and reads fields through JsonValues. Free text is capped by TextLimiter or TextLimits
 * before it is stored. Series parsing is the involved part: it walks seasons in object or list
 * form, then falls back to a separate episodes element, appending every episode to one shared
 * list.
 */
@file:JvmName("XtreamMappers")

package unnamed

import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/*
 * The Xtream answer mappers XtreamApiClient calls on a whole answer's text. Their bodies are the
 * grab-bag cases that stand for them: toAuthResponse is ContinuationDispatcher's default case,
 * toVodInfo, toSeriesInfo and toEpgItems are JsonMappingFunction cases 5, 6 and default (those
 * grab-bags can't join the build: their other cases need Compose and database internals).
 */

private val lenientJson = Json { isLenient = true }

/**
 * isLenient lets through unquoted keys and values that strict parsing rejects. Text that is still
 * malformed makes parseToJsonElement throw, and that exception reaches the caller.
 */
private fun String.element(): JsonElement = lenientJson.parseToJsonElement(this)

/** The auth answer; null unless user_info.auth is true (a wrong login answers auth 0). */
fun String.toAuthResponse(): AuthResponse? = toAuthResponse(element())

/**
 * A root that is not an object, or one without a user_info object, also gives null. Callers
 * therefore can't tell a malformed answer from a refused login.
 */
fun toAuthResponse(element: JsonElement): AuthResponse? {
    val root = element as? JsonObject ?: return null
    val userInfo = root["user_info"] as? JsonObject ?: return null
    // A missing or unreadable auth value gives null from asBoolean and is treated as refused, the
    // same as false.
    if (JsonValues.asBoolean(userInfo["auth"]) != true) return null
    val statusText = JsonValues.asString(userInfo["status"])
    // The status is trimmed and lowercased with Locale.ROOT, so " Active " and "ACTIVE" both
    // match. Any other text, or none, maps to UNKNOWN, while the raw text is still kept, capped at
    // 40 characters.
    val status = when (statusText?.trim()?.lowercase(Locale.ROOT)) {
        "active" -> PlaylistStatus.ACTIVE
        "expired" -> PlaylistStatus.EXPIRED
        "banned" -> PlaylistStatus.BANNED
        "disabled" -> PlaylistStatus.DISABLED
        else -> PlaylistStatus.UNKNOWN
    }
    // An array keeps its string entries, a primitive is read as a comma list.
    val formats = when (val f = userInfo["allowed_output_formats"]) {
        is JsonArray -> f.mapNotNull { JsonValues.asString(it) }
        is JsonPrimitive -> JsonValues.asString(f)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        else -> emptyList()
    }.map { it.lowercase(Locale.ROOT) }
    // A server_info that is absent or not an object leaves this null. Inside it, each field is
    // null on its own when missing, the protocol is lowercased and the timezone is capped at 64
    // characters.
    val serverInfo = (root["server_info"] as? JsonObject)?.let {
        ServerInfo(
            TextLimiter.limit(64, JsonValues.asString(it["timezone"])),
            JsonValues.asLong(it["timestamp_now"]),
            JsonValues.asInt(it["port"]),
            JsonValues.asInt(it["https_port"]),
            JsonValues.asString(it["server_protocol"])?.lowercase(Locale.ROOT),
        )
    }
    // is_trial falls back to false when missing. exp_date, the connection counts and created_at
    // stay null when absent.
    return LoadResult(
        status, TextLimiter.limit(40, statusText), JsonValues.asLong(userInfo["exp_date"]),
        JsonValues.asBoolean(userInfo["is_trial"]) ?: false, JsonValues.asInt(userInfo["active_cons"]),
        JsonValues.asInt(userInfo["max_connections"]), JsonValues.asLong(userInfo["created_at"]), formats, serverInfo,
    )
}

/**
 * Gives null when the map is null, when the key is missing, or when JsonValues can't read the
 * value as text.
 */
private fun JsonMap?.text(key: String): String? = this?.get(key)?.let { JsonValues.asString(it) }

/**
 * A trailer that is blank after trimming becomes null, so whitespace never passes as a trailer.
 */
private fun trailerOf(info: JsonMap?): String? = info.text("youtube_trailer")?.trim()?.ifEmpty { null }

/**
 * backdrop_path wins. movie_image is tried only when ParserUtils.backdrop gives null for
 * backdrop_path.
 */
private fun imageOf(info: JsonMap?): String? =
    ParserUtils.backdrop(info?.get("backdrop_path")) ?: ParserUtils.backdrop(info?.get("movie_image"))

/** get_vod_info: null when the root or "info" is not an object. */
fun String.toVodInfo(): VodInfo? {
    val info = (JsonValue.of(element()) as? JsonMap)?.get("info") as? JsonMap ?: return null
    // The year: the first four characters of releasedate, then of release_date, else year.
    val yearText = info.text("releasedate")?.take(4)?.ifEmpty { null }
        ?: info.text("release_date")?.take(4)?.ifEmpty { null } ?: info.text("year")
    // Example: releasedate "2019-05-01" gives "2019" and so year 2019, while a year such as "n/a"
    // fails toIntOrNull and gives null instead of throwing. The rating field is preferred and
    // rating_5based is read only when it is null, so the two scales are not brought to one range.
    return MovieInfo(
        TextLimits.limit(4000, info.text("plot")), TextLimits.limit(4000, info.text("cast")),
        TextLimits.limit(128, info.text("genre")), trailerOf(info), imageOf(info),
        JsonValues.asDouble(info["rating"]) ?: JsonValues.asDouble(info["rating_5based"]),
        yearText?.toIntOrNull(10),
    )
}

/** season_number, then season, of a season object. */
private fun seasonNumberOf(value: JsonValue?): Int? {
    val season = value as? JsonMap ?: return null
    return JsonValues.asInteger(season["season_number"]) ?: JsonValues.asInteger(season["season"])
}

/** An episode's own "season", then the group key, then [fallback]. */
private fun episodeSeason(value: JsonValue, key: String, fallback: Int): Int =
    (value as? JsonMap)?.let { JsonValues.asInteger(it["season"]) } ?: key.toIntOrNull() ?: fallback

/** The episodes of a group one level deep (an object's values or a list's items). */
private fun addGroup(group: JsonValue, key: String, season: Int, out: MutableList<Any?>) {
    // Anything other than a map or a list holds no episodes and is ignored.
    val items = when (group) {
        is JsonMap -> group.values
        is JsonList -> group
        else -> return
    }
    for (item in items) {
        // Only items that isEpisodeLike accepts are built, and buildEpisode may still return null,
        // which drops the item.
        if (ParserUtils.isEpisodeLike(item)) {
            // out.size is the index this episode takes in the shared list, so indices keep
            // counting across every group appended to it.
            ParserUtils.buildEpisode(item, episodeSeason(item, key, season), out.size)?.let { out.add(it) }
        }
    }
}

/** get_series_info: details (all null without "info") and the flat episode list; null when the root is not an object. */
fun String.toSeriesInfo(): SeriesInfo? {
    val root = JsonValue.of(element()) as? JsonMap ?: return null
    val info = root["info"] as? JsonMap
    val details = ShowDetails(
        TextLimits.limit(4000, info.text("plot")), TextLimits.limit(4000, info.text("cast")),
        TextLimits.limit(128, info.text("genre")), trailerOf(info), imageOf(info),
    )
    // seasons is checked first, so an answer that has both keys walks seasons. With neither key,
    // the details come back with an empty episode list.
    val seasons = root["seasons"] ?: root["episodes"] ?: return SeriesInfo(details, emptyList())
    // One list is shared by every path below, and its growing size is what numbers the episodes.
    val episodes = ArrayList<Any?>()
    when (seasons) {
        // Object form: season_number, then season, then the key; entries with none are skipped.
        is JsonMap -> for ((key, value) in seasons.content) {
            // Example: key "2" holding {season_number: 3} is filed under season 3, and a key
            // "specials" whose value has no number is skipped.
            val number = seasonNumberOf(value) ?: key.toIntOrNull() ?: continue
            ParserUtils.addButPreferUnknownDuration(value, number, episodes)
        }
        // List form: a season without its own number gets its position counting from 1.
        is JsonList -> seasons.forEachIndexed { index, value ->
            ParserUtils.addButPreferUnknownDuration(value, seasonNumberOf(value) ?: (index + 1), episodes)
        }
        else -> {}
    }
    // Only when the seasons found no episodes is a separate "episodes" element searched.
    val episodesElement = root["episodes"]
    // The identity check avoids a second walk when seasons itself fell back to root["episodes"].
    // Only identity, not equality, tells the two apart.
    if (episodes.isEmpty() && episodesElement != null && episodesElement !== seasons) {
        // A default season applies only when exactly one season number is found.
        val defaultSeason = when (seasons) {
            is JsonList -> seasons.mapNotNull { seasonNumberOf(it) }.singleOrNull()
            is JsonMap -> seasons.content.mapNotNull { (key, value) ->
                if (value is JsonMap) seasonNumberOf(value) ?: key.toIntOrNull() else key.toIntOrNull()
            }.singleOrNull()
            else -> null
        }
        // Object groups keep their keys. List groups take their index as the key, so the first
        // group is "0" and becomes season 0 when there is no default season.
        val groups: List<Pair<String, JsonValue>> = when (episodesElement) {
            is JsonMap -> episodesElement.content.toList()
            is JsonList -> episodesElement.mapIndexed { index, value -> index.toString() to value }
            else -> emptyList()
        }
        for ((key, value) in groups) {
            // Example: seasons [{season_number: 2}] gives default 2 for every group. Two numbered
            // seasons give no default, so a group keyed "3" is season 3 and a key "x" falls to 1.
            val season = defaultSeason ?: key.toIntOrNull() ?: 1
            // A group that is itself an episode is built directly; otherwise addGroup unpacks its
            // members one level deep.
            if (ParserUtils.isEpisodeLike(value)) {
                ParserUtils.buildEpisode(value, season, episodes.size)?.let { episodes.add(it) }
            } else {
                addGroup(value, key, season, episodes)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    return SeriesInfo(details, episodes as List<Episode>)
}

/** get_short_epg: epg_listings in start order; listings without a title or with end <= start are dropped. */
fun String.toEpgItems(): List<EpgItem> {
    // A root that is not an object, or an epg_listings that is missing or not a list, gives an
    // empty list rather than null.
    val listings = (JsonValue.of(element()) as? JsonMap)?.get("epg_listings") as? JsonList ?: return emptyList()
    // sortedBy is stable, so listings that share a start keep the order the answer gave them.
    return listings.mapNotNull { element ->
        val listing = element as? JsonMap ?: return@mapNotNull null
        // Listings without a readable start_timestamp are dropped.
        val start = JsonValues.asLong(listing["start_timestamp"]) ?: return@mapNotNull null
        // end_timestamp is consulted only when the map yields no stop_timestamp element at all.
        val end = JsonValues.asLong(listing["stop_timestamp"] ?: listing["end_timestamp"])
        // Example: start 1000 with end 1000 is dropped as zero-length, and end 999 is dropped as
        // well.
        if (end == null || end <= start) return@mapNotNull null
        // The title is cleaned first and then capped at 200 characters. If the result is null, the
        // whole listing is dropped.
        val title = TextLimits.limit(200, ParserUtils.cleanText(listing.text("title"))) ?: return@mapNotNull null
        // The description is optional: it is cleaned and capped at 2000 characters, and a null
        // passes through.
        EpgProgram(start, end, title, TextLimits.limit(2000, ParserUtils.cleanText(listing.text("description"))))
    }.sortedBy { it.start }
}
