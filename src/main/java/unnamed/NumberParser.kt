/*
 * parseDouble trims the text and rejects NaN and infinities; parseDoubleOrNull does neither, so it
 * keeps non-finite results.
 */
package unnamed

/** Lenient number parsing: trimmed text, null when it is not a finite number. */
object NumberParser {
    @JvmStatic
    fun parseDouble(text: String): Double? = text.trim().toDoubleOrNull()?.takeIf { it.isFinite() }

    @JvmStatic
    fun parseDoubleOrNull(text: String): Double? = text.toDoubleOrNull()
}
