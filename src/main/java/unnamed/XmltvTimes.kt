/*
 * Converts XMLTV time stamps to epoch milliseconds with one regex. Year, month, day and hour are
 * required, minutes and seconds default to zero, the offset is optional, and any text after it is
 * ignored.
 */
package unnamed

import java.time.LocalDateTime
import java.time.ZoneOffset

/** XMLTV time stamps: `yyyyMMddHHmmss` (seconds, minutes optional) and an optional `+hhmm` offset. */
object XmltvTimes {
    private val pattern = Regex("""(\d{4})(\d{2})(\d{2})(\d{2})(\d{2})?(\d{2})?\s*(?:([+-])(\d{2}):?(\d{2}))?.*""")

    /** Epoch milliseconds, or null when the value is missing or not a time stamp. */
    @JvmStatic
    fun parseXmltvTimestamp(value: String?): Long? {
        val m = pattern.matchEntire(value?.trim() ?: return null) ?: return null
        val g = m.groupValues
        return try {
            val local = LocalDateTime.of(
                g[1].toInt(), g[2].toInt(), g[3].toInt(), g[4].toInt(),
                g[5].ifEmpty { "0" }.toInt(), g[6].ifEmpty { "0" }.toInt(),
            )
            // A minus sign negates the offset, e.g. -0530 gives -(5*3600 + 30*60) = -19800
            // seconds. With no offset the time is read as UTC.
            val offsetSeconds = if (g[7].isEmpty()) 0 else (if (g[7] == "-") -1 else 1) * (g[8].toInt() * 3600 + g[9].toInt() * 60)
            local.toEpochSecond(ZoneOffset.ofTotalSeconds(offsetSeconds)) * 1000
        } catch (e: java.time.DateTimeException) {
            // Reached when a field is out of range, such as month 13 or an offset of +9900, which
            // is beyond what ofTotalSeconds accepts.
            null
        }
    }
}
