/*
 * Short-named extensions and helpers that each forward to one call of JsonValues, TextLimiter,
 * UrlAllowList, ParserUtils or RatingUtil, so the portal client reads loose JSON and text tersely.
 * None adds logic of its own; the JSON readers can also be called on a null element.
 */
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

/** EPG text cleaned as ParserUtils.cleanText does. */
internal fun String?.cleanText(): String? = ParserUtils.cleanText(this)

/** A 0..10 rating from a 0..10 and a 0..5 value (RatingUtil.resolve). */
internal fun normalizeRating(rating: Double?, rating5: Double?): Double? = RatingUtil.resolve(rating, rating5)
