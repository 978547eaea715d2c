/*
 * Feeds a response body, one 65536-byte read at a time, through a hand-written JSON scanner held
 * in a ChunkParser. The scanner captures either the whole top-level container or each member of a
 * top-level array or object. Bytes are counted against a limit as they arrive, and onChunk runs
 * after every read. At the end of the stream the scanner must have seen both a start and a finish.
 * The returned span is built from the two offset refs given to the ChunkHandler plus the parser's
 * count.
 */
package unnamed

// Streams a response body into a ChunkParser, enforcing a byte limit, and returns the captured span.
class JsonStreamReader(
    val unlimited: Boolean,
    limit: Long,
    val onChunk: SuspendCallback,
    val sink: StreamSink,
    val onDone: SuspendCallback
) : suspend (ScopeWithValue) -> ResponseSpan {

    /**
     * The Long limit is clamped to fit an Int, so 5000000000 becomes 2147483647.
     */
    val limit: Int = limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

    override suspend fun invoke(response: ScopeWithValue): ResponseSpan {
        JobChecks.ensureActive(response.call().context)
        val startRef = OffsetRef()
        val endRef = OffsetRef()
        // In unlimited mode the chunk size equals the clamped limit; otherwise it is 262144.
        val chunkSize = if (unlimited) limit else 262144
        val parser = ChunkParser(chunkSize, unlimited, ChunkHandler(sink, onDone, startRef, endRef, 17))

        val source = ResponseBodies.openChannel(response)
        val buffer = ByteArray(65536)
        var total = 0L
        var n: Int
        while (true) {
            // A negative count marks the end of the channel, while a zero count still runs the
            // loop body and onChunk.
            n = ChannelReads.readAvailable(source, buffer, buffer.size)
            if (n < 0) break
            total += n
            // The limit is checked per read before scanning, so with a limit of 100000, two reads
            // of 65536 reach 131072 and throw before the second batch is parsed.
            if (total > limit.toLong()) throw LimitExceededException(limit.toLong())
            for (i in 0 until n) {
                val b = buffer[i]
                // Sign extension maps bytes above 0x7F to chars outside ASCII, so they never match
                // the punctuation tests below.
                val c = b.toInt().toChar()
                // While a value is being captured, each byte goes to one of three sub-scanners,
                // and the container and string cases skip the top-level state machine.
                if (parser.capturing) {
                    when (parser.valueKind.ordinal) {
                        // container value: track nesting depth outside of strings
                        0 -> {
                            parser.append(b)
                            if (parser.inString) {
                                if (parser.escape) {
                                    parser.escape = false
                                } else if (c == '\\') {
                                    parser.escape = true
                                } else if (c == '"') {
                                    parser.inString = false
                                }
                            } else if (c == '"') {
                                parser.inString = true
                            } else if (c == '[' || c == '{') {
                                parser.depth++
                            } else if (c == ']' || c == '}') {
                                if (--parser.depth == 0) {
                                    parser.finishValue()
                                }
                            }
                            continue
                        }
                        // string value: ends at the first unescaped quote
                        1 -> {
                            parser.append(b)
                            if (parser.escape) {
                                parser.escape = false
                            } else if (c == '\\') {
                                parser.escape = true
                            } else if (c == '"') {
                                parser.finishValue()
                            }
                            continue
                        }
                        // scalar value: ends at a separator, closing bracket or whitespace
                        2 -> {
                            // A scalar has no closing byte of its own, so its terminator is not
                            // appended. After finishValue the terminator falls through to the
                            // top-level state machine, which handles a ',' ']' or '}' as usual.
                            if (c != ',' && c != ']' && c != '}' && !ChunkParser.isWhitespace(c)) {
                                parser.append(b)
                                continue
                            }
                            parser.finishValue()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                when (parser.state.ordinal) {
                    // before the first significant byte
                    0 -> if (b >= 0 && !ChunkParser.isWhitespace(c)) {
                        val whole = parser.wholeDocument
                        // In whole-document mode a container becomes one captured value, and any
                        // other first byte marks the response as not a container.
                        if (whole && (c == '{' || c == '[')) {
                            parser.state = TopLevelState.DONE
                            parser.started = true
                            parser.startValue(b)
                        } else if (whole) {
                            parser.state = TopLevelState.OTHER
                        } else if (c == '[') {
                            parser.state = TopLevelState.ARRAY
                            parser.started = true
                        } else if (c == '{') {
                            parser.state = TopLevelState.OBJECT
                            parser.started = true
                        } else {
                            parser.state = TopLevelState.OTHER
                        }
                    }
                    // inside the top-level array
                    1 -> if (!ChunkParser.isWhitespace(c) && c != ',') {
                        // Commas and whitespace between elements are skipped, and only the closing
                        // bracket marks the document finished.
                        if (c == ']') {
                            parser.state = TopLevelState.DONE
                            parser.finished = true
                        } else {
                            parser.startValue(b)
                        }
                    }
                    // inside the top-level object
                    2 -> when (parser.objectState.ordinal) {
                        0 -> if (!ChunkParser.isWhitespace(c) && c != ',') {
                            if (c == '}') {
                                parser.state = TopLevelState.DONE
                                parser.finished = true
                            } else if (c == '"') {
                                parser.objectState = ObjectState.IN_KEY
                                parser.keyEscape = false
                            } else {
                                // An unquoted key stops element parsing for the rest of the
                                // stream.
                                parser.state = TopLevelState.OTHER
                            }
                        }
                        // Key bytes are skipped, and a backslash hides the next byte so an escaped
                        // quote does not end the key.
                        1 -> if (parser.keyEscape) {
                            parser.keyEscape = false
                        } else if (c == '\\') {
                            parser.keyEscape = true
                        } else if (c == '"') {
                            parser.objectState = ObjectState.COLON
                        }
                        2 -> if (c == ':') {
                            parser.objectState = ObjectState.VALUE
                        }
                        // The state resets to key-or-end before the value starts, so the comma or
                        // brace after the value is read as a separator or the end.
                        3 -> if (!ChunkParser.isWhitespace(c)) {
                            parser.objectState = ObjectState.KEY_OR_END
                            parser.startValue(b)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    3, 4 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Runs once per read, after the whole batch is scanned.
            onChunk.invoke()
        }

        // A scalar that runs to the end of the stream has no terminator, so it is closed here; an
        // unfinished container or string is not.
        if (parser.capturing && parser.valueKind == ValueKind.SCALAR) {
            parser.finishValue()
        }
        parser.capturing = false
        onChunk.invoke()

        // started is set only by a top-level '[' or '{', and finished is set here only by the
        // closing bracket in element mode.
        if (!parser.started) throw ResponseFormatException("Response is not JSON")
        if (!parser.finished) throw ResponseFormatException("Truncated response")
        return ResponseSpan(startRef.value, endRef.value + parser.count)
    }
}
