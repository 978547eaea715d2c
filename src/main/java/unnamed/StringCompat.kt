/*
 * Parses text to an Int without throwing on bad input. Each parser returns null for text that is
 * not a number in the radix, or that does not fit in an Int.
 */
package unnamed

/** String to number conversions of the Kotlin library (toIntOrNull) under the names the code uses. */
object StringCompat {
    /**
     * The radix comes first here. A radix outside 2..36 throws instead of returning null.
     */
    @JvmStatic
    fun parseInt(radix: Int, text: String): Int? = text.toIntOrNull(radix)

    @JvmStatic
    fun parseIntOrNull(radix: Int, text: String): Int? = text.toIntOrNull(radix)

    @JvmStatic
    fun toIntWithRadix(radix: Int, text: String): Int? = text.toIntOrNull(radix)

    /**
     * Parses decimal digits only.
     */
    @JvmStatic
    fun toInt(text: String): Int? = text.toIntOrNull()

    /** Kotlin's String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
