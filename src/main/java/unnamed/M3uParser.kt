/*
 * Lazily parses M3U playlist lines into channel entries. `parse` wraps the input so non-blank
 * lines are counted as they are pulled, builds a parser over fresh holders, and returns a one-shot
 * sequence whose iterator drives the suspending `invoke`. Tag lines store pending values (info,
 * group, user agent, referrer) in holders until a URL line uses them to build an entry. Each
 * `emit` pauses the parser until the consumer asks for the next entry, so the header and counters
 * are complete only after the entries are fully read.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

internal class M3uParser(
    private val lines: ItemSource<String>,
    private val headerState: FlagHolder,
    private val playlist: PlaylistHolder,
    private val pendingInfo: ErrorHolder,
    private val counters: ParseCounters,
    private val pendingGroup: ErrorHolder,
    private val pendingUserAgent: ErrorHolder,
    private val pendingReferrer: ErrorHolder,
    private val targetDurationSeen: FlagHolder,
) {

    suspend operator fun invoke(out: ChannelSink) {
        for (raw in lines) {
            var line = raw.trim()
            if (line.isEmpty()) continue
            // Only the first non-empty line is checked for a header, and only there is a leading
            // BOM stripped. A later `#EXTM3U` line falls through to the ignored `#` branch.
            if (!headerState.value) {
                headerState.value = true
                line = line.removePrefix("\uFEFF")
                if (line.startsWith("#EXTM3U", ignoreCase = true)) {
                    // Index 7 skips the seven characters of `#EXTM3U`, leaving only the attribute
                    // text.
                    val attrs = AttributeParser.parseAttributes(line.substring(7))
                    var epg = (attrs["url-tvg"] ?: attrs["x-tvg-url"])
                    // The EPG URL is kept if it passes either the stream check or the plain URL
                    // check. The logo base below must pass the plain check.
                    if (epg != null && !UrlAllowList.isAcceptedStreamUrl(epg) && !UrlAllowList.isAcceptedUrl(epg)) epg = null
                    var logoBase = attrs["url-logo"]
                    if (logoBase != null && !UrlAllowList.isAcceptedUrl(logoBase)) logoBase = null
                    // A header is stored only when #EXTM3U is present; entries of a headerless
                    // playlist have no logo base.
                    playlist.value = DeHeader(epg, logoBase)
                    continue
                }
            }
            when {
                line.startsWith("#EXTINF:", ignoreCase = true) -> {
                    // Index 8 skips `#EXTINF:`.
                    val body = line.substring(8)
                    // The title starts after the first comma that is not inside quotes.
                    var comma = -1; var inQuote = false
                    for (ci in body.indices) { val c = body[ci]
                        // Quotes toggle a flag, so commas inside attribute values are skipped. For
                        // example, in `-1 tvg-name="A,B",Title` the split falls before `Title`.
                        if (c == '"') inQuote = !inQuote else if (c == ',' && !inQuote) { comma = ci; break } }
                    // With no unquoted comma the info is null, so the next URL line yields no
                    // entry.
                    val info = if (comma >= 0) {
                        val meta = body.substring(0, comma)
                        var split = -1
                        for (si in meta.indices) { val c = meta[si]
                            if (c == ' ' || c == '\t') { split = si; break } }
                        // The duration is the text before the first space or tab. For example, `-1
                        // tvg-id="x"` gives -1.0, and unparsable text also gives -1.0.
                        val duration = NumberParser.parseDouble(if (split < 0) meta else meta.substring(0, split)) ?: -1.0
                        // The attribute tail starts at the first whitespace, so it keeps that
                        // leading space.
                        val tail = if (meta.contains(' ') || meta.contains('\t')) {
                            var ai = -1
                            for (i in meta.indices) { val c = meta[i]; if (c == ' ' || c == '\t') { ai = i; break } }
                            if (ai < 0) "" else meta.substring(ai)
                        } else ""
                        val attrs = AttributeParser.parseAttributes(tail)
                        ExtInfo(duration, attrs, TextLimiter.clean(200, body.substring(comma + 1)))
                    } else null
                    // A new `#EXTINF` replaces any info still pending, so of two in a row only the
                    // last counts.
                    pendingInfo.value = info
                }
                line.startsWith("#EXTGRP:", ignoreCase = true) ->
                    pendingGroup.value = TextLimiter.clean(200, line.substring(8))
                line.startsWith("#EXTVLCOPT:", ignoreCase = true) -> {
                    val opt = line.substring(11)
                    val eq = opt.indexOf('=')
                    // `eq > 0` requires a non-empty key. The key is trimmed and lowercased, and
                    // unknown keys are ignored.
                    if (eq > 0) {
                        val v = TextLimiter.clean(512, opt.substring(eq + 1))
                        when (opt.substring(0, eq).trim().lowercase()) {
                            "http-user-agent" -> pendingUserAgent.value = v
                            "http-referrer" -> pendingReferrer.value = v
                        }
                    }
                }
                // Stream-info tags are only counted.
                line.startsWith("#EXT-X-STREAM-INF:", ignoreCase = true) ->
                    counters.hlsTagCount++
                line.startsWith("#EXT-X-TARGETDURATION:", ignoreCase = true) -> {
                    // Once a target duration is seen, later URL lines still clear pending state
                    // but produce no entries.
                    counters.hlsTagCount++
                    targetDurationSeen.value = true
                }
                // Other `#` lines are skipped without touching pending values.
                line.startsWith("#") -> Unit
                else -> {
                    // Any non-comment line is treated as a URL, and the pending info is consumed
                    // whether or not an entry results.
                    val info = pendingInfo.value as ExtInfo?
                    pendingInfo.value = null
                    // Without preceding info, the group, agent and referrer stay pending for a
                    // later entry.
                    if (info != null && !targetDurationSeen.value) {
                        val hdr = playlist.value as DeHeader?
                        val group = pendingGroup.value as String?
                        val agent = pendingUserAgent.value as String?
                        val ref = pendingReferrer.value as String?
                        val urlT = line.trim().take(2048)
                        // The URL is cut to 2048 characters before the check. `urlT` is used below
                        // only when this check passes.
                        val safeUrl = urlT.takeIf(UrlAllowList::isAcceptedStreamUrl)
                        if (safeUrl != null) {
                            val attrs = info.attributes
                            val rawLogo = (attrs["tvg-logo"] ?: attrs["logo"]) as String?
                            val logoBase = hdr?.logoBaseUrl
                            val logoTrim = rawLogo?.trim()?.takeIf { it.isNotEmpty() }
                            // Relative logo paths are resolved against the playlist's url-logo base.
                            val rawResolved = logoTrim?.let { logo ->
                                if (UrlAllowList.absoluteUrlOrNull(logo) != null) logo.take(2048)
                                else logoBase?.let {
                                    "${it.trimEnd('/')}/${logo.trimStart('/')}".take(2048)
                                }
                            }
                            // The resolved logo must still pass the URL check, otherwise the entry
                            // has no logo.
                            val safeLogo = rawResolved?.takeIf { UrlAllowList.isAcceptedUrl(it) }
                            // When the cleaned `#EXTINF` title is null, the cleaned `tvg-name` is
                            // used; if both are null no entry is made.
                            val title = info.title ?: TextLimiter.clean(200, attrs["tvg-name"] as String?)
                            if (title != null) {
                                var e: ParsedChannel? = null
                                run {
                                    // `group-title` takes precedence over `#EXTGRP`. `tvg-id` is
                                    // capped at 128 characters and empty becomes null. `tvg-chno`
                                    // must be a positive base-10 int. `catchup-days` must be
                                    // 1..30, so `45` gives null.
                                    e = ParsedChannel(
                                        urlT,
                                        title,
                                        (attrs["tvg-id"] as String?)?.take(128)?.takeIf { it.isNotEmpty() },
                                        TextLimiter.clean(200, attrs["tvg-name"] as String?),
                                        safeLogo,
                                        TextLimiter.clean(200, attrs["group-title"] as String?) ?: group,
                                        (attrs["tvg-chno"] as String?)
                                            ?.let { s -> StringCompat.parseInt(10, s)?.takeIf { it > 0 } },
                                        info.duration,
                                        agent,
                                        ref,
                                        (attrs["catchup"] as String?)?.take(32),
                                        (attrs["catchup-source"] as String?)?.take(2048),
                                        (attrs["catchup-days"] as String?)
                                            ?.let { s -> StringCompat.parseInt(10, s)?.takeIf { it in 1..30 } },
                                    )
                                }
                                // At most 200,000 entries are emitted, and later valid entries are
                                // parsed but dropped. `emit` suspends here until the iterator asks
                                // for more.
                                if (e != null && counters.channelCount < 200_000) { counters.channelCount++; out.emit(e) }
                            }
                        }
                        // These are cleared after every URL line that had info, even when its URL
                        // or title was rejected.
                        pendingGroup.value = null; pendingUserAgent.value = null; pendingReferrer.value = null
                    }
                }
            }
        }
        // A trailing `#EXTINF` with no URL after it is discarded.
        pendingInfo.value = null
    }

    companion object {
        /**
         * Parses [lines] lazily: the entries sequence runs the parser as it is iterated and can be
         * iterated once. Stats and header are complete once the entries have been read.
         */
        fun parse(lines: Sequence<String>): M3uParseResult {
            val counters = ParseCounters()
            val header = PlaylistHolder()
            // Counting happens while the parser pulls lines, so `counters.lines` grows only as
            // entries are consumed.
            val counted = object : ItemSource<String> {
                override fun iterator(): Iterator<String> =
                    lines.onEach { if (it.isNotBlank()) counters.lines++ }.iterator()
            }
            // Argument order: header-seen flag, header, pending info, counters, group, user agent,
            // referrer, target-duration flag.
            val parser = M3uParser(
                counted, FlagHolder(), header, ErrorHolder(), counters,
                ErrorHolder(), ErrorHolder(), ErrorHolder(), FlagHolder(),
            )
            // `constrainOnce` makes a second iteration throw `IllegalStateException`, since the
            // parser and its holders cannot be rerun.
            val entries = Sequence { ParserIterator(parser) }.constrainOnce()
            return M3uParseResult(entries, counters, header)
        }
    }

    /** Runs the suspending parser step by step: each emit suspends it until the next item is asked for. */
    private class ParserIterator(parser: M3uParser) :
        AbstractIterator<ParsedChannel>(), ChannelSink, Continuation<Unit> {
        private var pending: ParsedChannel? = null
        /**
         * The coroutine is created but not started. The first `computeNext` runs it up to its
         * first `emit` or its end.
         */
        private var step: Continuation<Unit>? = suspend { parser(this) }.createCoroutineUnintercepted(this)

        /**
         * With no dispatcher, the parser runs on the thread that calls `hasNext` or `next`.
         */
        override val context: CoroutineContext get() = EmptyCoroutineContext

        override fun computeNext() {
            val s = step ?: return done()
            step = null
            // `resume` returns either when `emit` suspends (which sets `pending` and `step`) or
            // when the parser finishes (which leaves `step` null).
            s.resume(Unit)
            val item = pending
            pending = null
            // A finished parser leaves `pending` null, so iteration ends; `step` is also null, so
            // later calls return `done` at once.
            if (item != null) setNext(item) else done()
        }

        override suspend fun emit(channel: ParsedChannel) = suspendCoroutineUninterceptedOrReturn<Unit> { c ->
            pending = channel
            step = c
            COROUTINE_SUSPENDED
        }

        // Called when the parser returns or throws; a failure reaches the iterating caller.
        override fun resumeWith(result: Result<Unit>) {
            // Any exception thrown here propagates out of `s.resume` into the caller's `hasNext`
            // or `next`.
            result.getOrThrow()
        }
    }
}

/** What M3uParser.parse returns: the lazy entries, the counters and the header holder. */
internal class M3uParseResult(
    val entries: Sequence<ParsedChannel>,
    val stats: ParseCounters,
    val header: PlaylistHolder,
)
