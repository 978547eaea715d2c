/*
 * A second entry point to TextLimiter.clean. ENTRIES is the very same list object as
 * TextLimiter.items.
 */
package unnamed

/** The same text cleaning as TextLimiter, under the name the Xtream info mappers use. */
object TextLimits {
    @JvmField
    val ENTRIES = TextLimiter.items

    @JvmStatic
    fun limit(max: Int, text: String?): String? = TextLimiter.clean(max, text)
}
