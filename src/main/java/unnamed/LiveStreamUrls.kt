/*
 * Builds Xtream live and timeshift stream URLs and adds a login's extra query parameters to them.
 * Credentials go into the path percent-encoded, and a catch-up start comes from
 * TimeFormats.formatStart. QueryParams.parse decodes a stored parameter string into pairs, which
 * QueryParams.append encodes again onto a finished URL.
 */
package unnamed

import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** Xtream stream URLs of live channels and their catch-up archive (ChannelRepository). */
object UrlParamExtractor {
    /** `{server}/live/{user}/{pass}/{streamId}.{format}`. */
    fun buildLiveUrl(streamId: Long, serverUrl: String, username: String, password: String, format: String): String =
        "${serverUrl.trimEnd('/')}/live/${segment(username)}/${segment(password)}/$streamId.$format"

    /** `{server}/timeshift/{user}/{pass}/{minutes}/{start}/{streamId}.ts`, start as TimeFormats.formatStart gives it. */
    fun buildCatchupUrl(minutes: Long, streamId: Long, serverUrl: String, username: String, password: String, start: String): String =
        "${serverUrl.trimEnd('/')}/timeshift/${segment(username)}/${segment(password)}/$minutes/$start/$streamId.ts"

    /**
     * URLEncoder writes a space as "+" and a literal "+" as "%2B", so the replace only touches
     * spaces: "a b+c" becomes "a%20b%2Bc".
     */
    private fun segment(value: String): String = URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")
}

object TimeFormats {
    /**
     * An Instant carries no zone, so the formatter needs withZone to fill its date fields; epoch 0
     * formats as 1970-01-01:00-00.
     */
    private val timeshiftStart = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").withZone(ZoneOffset.UTC)

    /** A programme start (epoch seconds) as the timeshift path takes it: `2026-01-01:10-00`, UTC. */
    fun formatStart(epochSeconds: Long): String = timeshiftStart.format(Instant.ofEpochSecond(epochSeconds))
}

/** The extra query parameters an Xtream login carries (`a=1&b=2`), appended to direct stream URLs. */
object QueryParams {
    /** Pairs of a `k=v&k2=v2` string (a leading `?` is dropped, empty parts skipped), decoded. */
    fun parse(text: String): List<Pair<String, String>> =
        text.removePrefix("?").split('&').filter { it.isNotEmpty() }.map { part ->
            val key = part.substringBefore('=')
            // Only the first "=" splits, so "k=a=b" gives the value "a=b" and a bare "k" gives "".
            val value = if ('=' in part) part.substringAfter('=') else ""
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    /** The URL with the parameters added to its query, before any fragment; the URL itself when there are none. */
    fun append(url: String, params: List<Pair<String, String>>): String {
        if (params.isEmpty()) return url
        // With no "#", the fragment is "" and base is the whole URL.
        val fragment = url.substringAfter('#', "")
        val base = url.substringBefore('#')
        val query = params.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, Charsets.UTF_8) + "=" + URLEncoder.encode(v, Charsets.UTF_8)
        }
        val separator = if ('?' !in base) "?" else if (base.endsWith('?') || base.endsWith('&')) "" else "&"
        return base + separator + query + if (fragment.isNotEmpty()) "#$fragment" else ""
    }
}
