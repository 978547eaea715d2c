/*
 * Reads loosely typed JSON primitives as Kotlin values. Every reader goes through asString, which
 * returns a primitive's raw content, so 12 and "12" both read as "12", and returns null for
 * objects, arrays and JSON null. The number and boolean readers then trim and parse that text,
 * giving null instead of throwing. Each reader has a JsonValue overload that unwraps the element
 * first.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * Lenient readers for the loosely typed values of IPTV servers: numbers may come as strings
 * ("12"), booleans as 1, "1" or true. Anything that does not fit gives null.
 */
object JsonValues {
    @JvmStatic
    fun asString(element: JsonElement?): String? =
        if (element is JsonPrimitive && element !is JsonNull) element.content else null

    @JvmStatic
    fun asString(value: JsonValue?): String? = asString(value?.element)

    /**
     * Tries an exact integer parse first, then falls back to a double that toLong truncates toward
     * zero, so "12.9" gives 12, "1e3" gives 1000 and " -1.5 " gives -1. NaN and infinities give
     * null.
     */
    @JvmStatic
    fun asLong(element: JsonElement?): Long? {
        val text = asString(element)?.trim() ?: return null
        return text.toLongOrNull()
            ?: text.toDoubleOrNull()?.takeIf { it.isFinite() && it >= Long.MIN_VALUE && it <= Long.MAX_VALUE }?.toLong()
    }

    @JvmStatic
    fun asLong(value: JsonValue?): Long? = asLong(value?.element)

    /**
     * A text that parses as a Long outside Int's range, such as "3000000000", gives null rather
     * than a wrapped value.
     */
    @JvmStatic
    fun asInt(element: JsonElement?): Int? =
        asLong(element)?.takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()

    @JvmStatic
    fun asInt(value: JsonValue?): Int? = asInt(value?.element)

    @JvmStatic
    fun asInteger(value: JsonValue?): Int? = asInt(value?.element)

    /**
     * "NaN" and "Infinity" parse as doubles, but the isFinite check turns them into null.
     */
    @JvmStatic
    fun asDouble(element: JsonElement?): Double? =
        asString(element)?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() }

    @JvmStatic
    fun asDouble(value: JsonValue?): Double? = asDouble(value?.element)

    /** true/false in any case, or a number (non-zero is true). */
    @JvmStatic
    fun asBoolean(element: JsonElement?): Boolean? {
        val text = asString(element)?.trim() ?: return null
        // "TRUE" and "false" match in any case. Any other text is read as a number: "1", "2" and
        // "0.5" give true, "0" and "0.0" give false, and "yes" gives null.
        return when {
            text.equals("true", ignoreCase = true) -> true
            text.equals("false", ignoreCase = true) -> false
            else -> text.toDoubleOrNull()?.let { it != 0.0 }
        }
    }

    @JvmStatic
    fun asBoolean(value: JsonValue?): Boolean? = asBoolean(value?.element)
}
