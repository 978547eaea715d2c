/*
 * Normalises ratings given on a ten-point or a five-point scale to one value between 0 and 10.
 */
package unnamed

/** Ratings of Xtream and portals on a 0..10 scale. */
object RatingUtil {
    /**
     * [rating] (0..10) when positive, else [rating5] (0..5) doubled; clamped to 0..10, rounded to
     * one decimal. Null when neither is a positive number.
     */
    @JvmStatic
    fun resolve(rating: Double?, rating5: Double?): Double? {
        // NaN, infinities, zero and negatives are skipped. For example, rating null with rating5
        // 3.7 gives 7.4, and rating 8.25 gives 82.5, which rounds to 83 and then 8.3.
        val value = rating?.takeIf { it.isFinite() && it > 0.0 }
            ?: rating5?.takeIf { it.isFinite() && it > 0.0 }?.times(2.0)
            ?: return null
        return Math.round(value.coerceIn(0.0, 10.0) * 10.0) / 10.0
    }
}
