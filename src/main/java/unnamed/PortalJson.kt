package unnamed

import kotlinx.serialization.json.JsonElement

// Lenient readers and text helpers of the portal client (PortalClient.kt).

internal fun JsonElement?.str(): String? = JsonValues.asString(this)

internal fun JsonElement?.long(): Long? = JsonValues.asLong(this)

internal fun JsonElement?.int(): Int? = JsonValues.asInt(this)

internal fun JsonElement?.double(): Double? = JsonValues.asDouble(this)

/** Cleaned text cut to [max] characters, null when blank. */
internal fun limitText(max: Int, text: String?): String? = TextLimiter.clean(max, text)

/** An image URL the app may load (http or https). */
internal fun String.isLogoUri(): Boolean = UrlAllowList.isAcceptedUrl(this)

/** EPG text with runs of whitespace (and line breaks) folded to one space; null when blank. */
internal fun String?.cleanText(): String? =
    this?.replace(Regex("\\s+"), " ")?.trim()?.ifEmpty { null }

/** A 0..10 rating from a 0..10 and a 0..5 value (RatingUtil.resolve). */
internal fun normalizeRating(rating: Double?, rating5: Double?): Double? = RatingUtil.resolve(rating, rating5)
