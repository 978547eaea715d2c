/*
 * Turns a streamed XMLTV body into channel and programme callbacks through a two-state byte
 * machine: TEXT gathers character data for whichever element handleTag last armed through
 * textTarget, and TAG gathers raw tag bytes until an unquoted '>'. Each completed tag goes to
 * handleTag, which opens a pending channel or programme, arms text capture, and on a closing or
 * self-closing tag hands the pending record to emitChannel or emitProgramme for checks and
 * counting. Callers drive read or feed first and then call finish, which checks that the stream
 * ended outside a tag and after a closing tv tag; the counters stay readable afterwards.
 */
package unnamed

import java.util.Locale

/**
 * Incremental XMLTV parser. Byte chunks are fed in order and entries are emitted through the
 * callbacks as soon as each `</programme>` / `</channel>` closes, so the XML itself is never held
 * as one `String` during reading.
 *
 * Scope & safety:
 *  - Entities: the five predefined XML entities + numeric character references. Entity
 *    declarations and DOCTYPEs with an internal subset are rejected outright.
 *  - Hard safety limits (tag size, channel count, programme count) raise [XmlTvLimitException].
 *
 * Reading is allocation-light (growable buffers only for text/tags).
 */
internal class XmlTvParser(
    private val onChannel: suspend (XmltvChannel) -> Unit,
    private val onProgramme: suspend (XmltvProgramme) -> Unit,
) {

    private class PendingChannel(val id: String?) {
        var displayName: String? = null
        var iconUrl: String? = null
    }

    private class PendingProgramme(val channel: String?) {
        var start: Long? = null
        var stop: Long? = null
        var title: String? = null
        var desc: String? = null
        var category: String? = null
    }

    private enum class State { TEXT, TAG }

    private enum class TextTarget { NONE, CHANNEL_NAME, PROG_TITLE, PROG_DESC, PROG_CATEGORY }

    /**
     * This state and both buffers persist across feed calls, so a tag or a multi-byte UTF-8
     * character split between chunks is rejoined before it is decoded.
     */
    private var state = State.TEXT
    /**
     * Every completed tag sets this, including comments and declarations, so finish reports a
     * non-XMLTV response only when no tag ever closed; sawTvClose is set by either </tv> or <tv/>.
     */
    private var sawTv = false
    private var sawTvClose = false

    // Tag accumulator (bytes between '<' and '>').
    private var tagBuf = ByteArray(128)
    private var tagLen = 0
    /**
     * Byte value of the quote that is open inside the current tag, or 0 when none is open.
     */
    private var quote = 0

    // Text accumulator.
    private var textBuf = ByteArray(256)
    private var textLen = 0
    /**
     * Set by handleTag on an opening display-name, title, desc or category tag, and reset to NONE
     * when the text run ends at the next '<'.
     */
    private var textTarget = TextTarget.NONE

    /**
     * Only one channel and one programme are pending at a time; a new opening tag replaces an
     * unfinished one without emitting it.
     */
    private var currentChannel: PendingChannel? = null
    private var currentProgramme: PendingProgramme? = null

    private var channels = 0
    private var programmes = 0
    /**
     * Counts records rejected at emit time, stray '<' bytes inside tags, and text runs that hit
     * MAX_TEXT_BYTES.
     */
    private var skipped = 0

    val channelCount: Int get() = channels
    val programmeCount: Int get() = programmes
    val skippedCount: Int get() = skipped

    /** Feeds a whole XMLTV answer (2xx only) in the order its bytes arrive. */
    suspend fun read(response: io.ktor.client.statement.HttpResponse) {
        // Read does not call finish, so the caller must call it once the body is consumed.
        if (response.status.value !in 200..299) throw HttpStatusException(response.status.value)
        val channel = ResponseBodies.openChannel(response)
        val buffer = ByteArray(65536)
        // A negative count ends the body; a zero-byte read loops again without calling feed.
        while (true) {
            val n = ChannelReads.readAvailable(channel, buffer, buffer.size)
            if (n < 0) break
            if (n > 0) feed(buffer, n)
        }
    }

    /**
     * Only the first len bytes are used, each masked to 0..255 so that bytes of 0x80 and above
     * never match the ASCII codes tested below.
     */
    suspend fun feed(data: ByteArray, len: Int) {
        var i = 0
        while (i < len) {
            val b = data[i].toInt() and 0xFF
            when (state) {
                State.TAG -> {
                    when {
                        // While a quote is open, '>' and '<' are stored as plain tag bytes, and
                        // only the same quote byte closes it, so src="a>b" stays one attribute.
                        quote != 0 -> {
                            if (b == quote) quote = 0
                            appendTag(b)
                        }
                        (b == '"'.code || b == '\''.code) && !inComment() -> {
                            quote = b
                            appendTag(b)
                        }
                        b == '>'.code -> {
                            state = State.TEXT
                            // The tag is decoded as UTF-8 only once it is complete; handleTag can
                            // suspend in the callbacks and can throw limit or validation errors.
                            handleTag(tagBuf.decodeToString(0, tagLen))
                        }
                        b == '<'.code -> {
                            // Stray '<' inside a tag — drop what was collected and start a new tag.
                            skipped++
                            tagLen = 0
                            quote = 0
                        }
                        else -> appendTag(b)
                    }
                }
                State.TEXT -> {
                    if (b == '<'.code) {
                        // A '<' with no gathered text just disarms the target, so an empty
                        // <title></title> leaves the field null.
                        if (textLen == 0) {
                            textTarget = TextTarget.NONE
                        } else {
                            val raw = textBuf.decodeToString(0, textLen)
                            // Entities are decoded before the 4096-char cut and the trim.
                            val text = unescapeEntities(raw).take(MAX_TEXT_CHARS).trim()
                            // Whitespace-only text fills nothing, and each field keeps its first
                            // non-empty value, so a second <title> in one programme is ignored.
                            if (text.isNotEmpty()) {
                                when (textTarget) {
                                    TextTarget.CHANNEL_NAME ->
                                        currentChannel?.let { if (it.displayName == null) it.displayName = text }
                                    TextTarget.PROG_TITLE ->
                                        currentProgramme?.let { if (it.title == null) it.title = text }
                                    TextTarget.PROG_DESC ->
                                        currentProgramme?.let { if (it.desc == null) it.desc = text }
                                    TextTarget.PROG_CATEGORY ->
                                        currentProgramme?.let { if (it.category == null) it.category = text }
                                    TextTarget.NONE -> Unit
                                }
                            }
                            textLen = 0
                            textTarget = TextTarget.NONE
                        }
                        state = State.TAG
                        tagLen = 0
                        quote = 0
                    } else {
                        // Only text inside a recognised element is collected.
                        if (textTarget != TextTarget.NONE) {
                            // At the cap one skip is counted and the target is disarmed; the bytes
                            // already gathered then reach the NONE branch at the next '<', so
                            // oversize text is dropped whole, not truncated.
                            if (textLen >= MAX_TEXT_BYTES) {
                                skipped++
                                textTarget = TextTarget.NONE
                            } else {
                                // The buffer doubles from 256 bytes on demand, for example 256 to
                                // 512 to 1024.
                                if (textLen == textBuf.size) textBuf = textBuf.copyOf(textBuf.size * 2)
                                textBuf[textLen++] = b.toByte()
                            }
                        }
                    }
                }
            }
            i++
        }
    }

    // A comment's body is free text, so quotes in it do not open an attribute value.
    private fun inComment(): Boolean =
        tagLen >= 3 && tagBuf[0] == '!'.code.toByte() && tagBuf[1] == '-'.code.toByte() &&
            tagBuf[2] == '-'.code.toByte()

    private fun appendTag(b: Int) {
        // The cap is checked before each append, so a tag of exactly 65,536 bytes fits and the
        // next byte throws.
        if (tagLen >= MAX_TAG_BYTES) throw XmlTvLimitException("XMLTV limit exceeded: tag size")
        if (tagLen == tagBuf.size) tagBuf = tagBuf.copyOf(tagBuf.size * 2)
        tagBuf[tagLen++] = b.toByte()
    }

    fun finish() {
        // Checks run in this order, so a body cut off mid-tag reports truncation even if no tag
        // ever completed.
        if (state == State.TAG) throw ValidationException2("Truncated XMLTV (ended inside a tag)")
        if (!sawTv) throw ValidationException2("Response is not XMLTV")
        if (!sawTvClose) throw ValidationException2("Truncated XMLTV (no closing </tv>)")
    }

    private suspend fun handleTag(tag: String) {
        sawTv = true
        var t = tag.trim()
        // Comments, processing instructions such as the XML declaration, and empty tags are
        // ignored.
        if (t.isEmpty() || t.startsWith("!--") || t.startsWith("?")) return
        if (t.startsWith("!")) {
            // Declarations: reject entity definitions and DOCTYPEs with an internal subset; ignore the rest.
            val upper = t.uppercase()
            // The whole declaration is checked without regard to case; a DOCTYPE without '[' falls
            // through and is ignored.
            if (upper.contains("ENTITY") || (upper.contains("DOCTYPE") && t.contains('['))) {
                throw ResourceNameError("Unsafe XMLTV content: " + t.substringAfter(' ').take(24))
            }
            return
        }
        val closing = t.startsWith("/")
        if (closing) t = t.removePrefix("/")
        // For <icon src="x"/> the text is icon src="x"/, so the trailing '/' is dropped and the
        // tag is treated as both open and close.
        val selfClosing = !closing && t.endsWith("/")
        if (selfClosing) t = t.dropLast(1).trim()

        val space = t.indexOfFirst { it == ' ' || it == '\t' || it == '\n' || it == '\r' }
        val name = (if (space < 0) t else t.substring(0, space)).let {
            it.lowercase(Locale.ROOT)
        }
        if (name.isEmpty()) return
        val attrString = if (space < 0) "" else t.substring(space + 1)
        val attrs: Map<String, String> =
            if (!closing && attrString.isNotBlank()) parseAttributes(attrString) else emptyMap()

        when (name) {
            "tv" -> {
                if (closing) sawTvClose = true
                if (selfClosing) sawTvClose = true
            }
            "channel" -> if (!closing) {
                // A blank or missing id still opens a pending channel; emitChannel counts it as
                // skipped when it closes.
                currentChannel = PendingChannel(attrs["id"]?.takeIf { it.isNotBlank() })
            } else {
                val ch = currentChannel
                currentChannel = null
                emitChannel(ch)
            }
            "display-name" -> if (!closing && currentChannel != null && currentProgramme == null) {
                textTarget = TextTarget.CHANNEL_NAME
            }
            "icon" -> if (!closing && currentChannel != null && currentProgramme == null) {
                // Channel-level logo (<channel><icon src="…"/>).
                val src = attrs["src"]?.takeIf { it.isNotBlank() }
                if (src != null) {
                    currentChannel?.iconUrl = src.take(MAX_URL_CHARS)
                }
            }
            "programme" -> if (!closing) {
                val channel = attrs["channel"]?.takeIf { it.isNotBlank() }
                currentProgramme = PendingProgramme(channel).apply {
                    // XmltvTimes may return null for a missing or unparseable timestamp, and
                    // emitProgramme then skips the programme.
                    start = XmltvTimes.parseXmltvTimestamp(attrs["start"])
                    stop = XmltvTimes.parseXmltvTimestamp(attrs["stop"])
                }
            } else {
                val pending = currentProgramme
                currentProgramme = null
                emitProgramme(pending)
            }
            "title" -> if (!closing && currentProgramme != null) textTarget = TextTarget.PROG_TITLE
            "desc" -> if (!closing && currentProgramme != null) textTarget = TextTarget.PROG_DESC
            "category" -> if (!closing && currentProgramme != null) textTarget = TextTarget.PROG_CATEGORY
        }

        // Self-closing elements never see their close tag: flush immediately.
        if (selfClosing && !closing) {
            // A self-closing programme has no child title, so emitProgramme always counts it as
            // skipped.
            when (name) {
                "channel" -> {
                    val ch = currentChannel; currentChannel = null; emitChannel(ch)
                }
                "programme" -> {
                    val pr = currentProgramme; currentProgramme = null; emitProgramme(pr)
                }
            }
        }
    }

    private suspend fun emitChannel(ch: PendingChannel?) {
        val id = ch?.id
        // A close with no pending channel arrives here as null and is counted as skipped, as is a
        // blank id.
        if (ch == null || id.isNullOrBlank()) {
            skipped++
            return
        }
        // The limit is checked before counting, so the 100,000th channel is emitted and the next
        // valid one throws.
        if (channels >= MAX_CHANNELS) throw XmlTvLimitException("XMLTV limit exceeded: channel count")
        channels++
        onChannel(
            XmltvChannel(
                id,
                ch.displayName,
                ch.iconUrl,
            ),
        )
    }

    private suspend fun emitProgramme(pr: PendingProgramme?) {
        val channel = pr?.channel
        val start = pr?.start
        val stop = pr?.stop
        val title = pr?.title
        // A programme needs a channel, both times, a non-blank title and stop after start; for
        // example start 5000 and stop 5000 is skipped, while start 5000 and stop 5001 is emitted.
        if (pr == null || channel.isNullOrBlank() || start == null || stop == null || stop <= start ||
            title.isNullOrBlank()
        ) {
            skipped++
            return
        }
        if (programmes >= MAX_PROGRAMMES) throw XmlTvLimitException("XMLTV limit exceeded: programme count")
        programmes++
        onProgramme(
            XmltvProgramme(
                startMs = start,
                stopMs = stop,
                epgChannelId = channel,
                title = title,
                desc = pr.desc,
                category = pr.category,
            ),
        )
    }

    companion object {
        private const val MAX_CHANNELS = 100_000
        private const val MAX_PROGRAMMES = 500_000
        private const val MAX_TAG_BYTES = 64 * 1024
        private const val MAX_TEXT_BYTES = 64 * 1024
        private const val MAX_TEXT_CHARS = 4096
        private const val MAX_URL_CHARS = 2048

        /**
         * Decodes the five named entities and decimal or hex references, for example "&#x41;"
         * gives "A" and "&amp;lt;" gives "&lt;" because a single pass never rescans its output.
         */
        fun unescapeEntities(raw: String): String {
            if ('&' !in raw) return raw
            val sb = StringBuilder(raw.length)
            var i = 0
            while (i < raw.length) {
                val c = raw[i]
                if (c != '&') {
                    sb.append(c)
                    i++
                    continue
                }
                val semi = raw.indexOf(';', i + 1)
                // An '&' with no ';' within the next 10 characters is copied as a plain character,
                // and the scan resumes after it.
                if (semi < 0 || semi - i > 10) {
                    sb.append(c)
                    i++
                    continue
                }
                val entity = raw.substring(i + 1, semi)
                val replaced: String? = when {
                    entity == "amp" -> "&"
                    entity == "lt" -> "<"
                    entity == "gt" -> ">"
                    entity == "quot" -> "\""
                    entity == "apos" -> "'"
                    entity.startsWith("#") -> {
                        val numStr = entity.removePrefix("#")
                        val code = if (numStr.startsWith("x") || numStr.startsWith("X")) {
                            numStr.drop(1).toIntOrNull(16)
                        } else {
                            numStr.toIntOrNull(10)
                        }
                        // Only code points 1..0xFFFF become a single char; "&#0;" or "&#x1F600;"
                        // fails and is copied unchanged.
                        if (code != null && code in 1..0xFFFF) code.toChar().toString() else null
                    }
                    else -> null
                }
                if (replaced != null) {
                    sb.append(replaced)
                    i = semi + 1
                } else {
                    // Unknown entities such as "&nbsp;" are copied verbatim, '&' and ';' included.
                    sb.append(raw, i, semi + 1)
                    i = semi + 1
                }
            }
            return sb.toString()
        }

        /**
         * Scans name=value pairs, lowercasing names; a name with no '=' after it is dropped and
         * scanning carries on.
         */
        private fun parseAttributes(input: String): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            var i = 0
            val length = input.length
            while (i < length) {
                while (i < length && input[i].isWhitespace()) i++
                if (i >= length) break
                val nameStart = i
                while (i < length && input[i] != '=' && !input[i].isWhitespace()) i++
                val attributeName = input.substring(nameStart, i).lowercase(Locale.ROOT)
                while (i < length && input[i].isWhitespace()) i++
                if (attributeName.isEmpty() || i >= length || input[i] != '=') {
                    // A '=' without a name is stepped over so the scan always moves on.
                    if (attributeName.isEmpty()) i++
                    continue
                }
                i++
                while (i < length && input[i].isWhitespace()) i++
                if (i >= length) break
                // A quoted value runs to the same quote; an unquoted value runs to the next
                // whitespace, so src=a.png id="x" gives a.png and x.
                val quote = input[i]
                val attributeValue: String
                if (quote == '"' || quote == '\'') {
                    i++
                    val valueStart = i
                    while (i < length && input[i] != quote) i++
                    attributeValue = input.substring(valueStart, i)
                    // Steps past the closing quote; an unterminated value runs to the end of the
                    // input, which ends the scan.
                    i++
                } else {
                    val valueStart = i
                    while (i < length && !input[i].isWhitespace()) i++
                    attributeValue = input.substring(valueStart, i)
                }
                // Once 32 names are stored, every further attribute is ignored, even a repeat of a
                // stored name; below that a repeated name overwrites, so the last one wins.
                if (result.size < 32) result[attributeName] = unescapeEntities(attributeValue).take(MAX_URL_CHARS)
            }
            return result
        }
    }
}
