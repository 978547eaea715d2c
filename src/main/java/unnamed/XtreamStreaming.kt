/*
 * Thin adapters over Ktor and kotlinx.serialization, plus the pieces used to read Xtream answers
 * as a stream. readBody rejects statuses outside 2xx and hands the response to JsonStreamReader.
 * The extension properties on ChunkParser rename its fields, so both names always read and write
 * the same parser state. ChunkHandler passes each complete value's text to a sink and counts it as
 * delivered or skipped, and FetchResult reports those two counts.
 */
@file:JvmName("XtreamStreaming")

package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpMethod
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// ---- Ktor and kotlinx adapters (one-line delegations) ----

/** kotlinx.serialization's Json { } builder. */
fun createJsonFormat(block: JsonBuilder.() -> Unit): Json = Json(builderAction = block)

/** Ktor's HttpStatement on the ServerConfig's client. */
class RequestStatement(private val builder: HttpRequestBuilder, private val config: ServerConfig) {
    // A new HttpStatement is built on every call. Ktor releases the response when block returns,
    // so the response must not be used after block ends.
    suspend fun <T> execute(block: suspend (HttpResponse) -> T): T = HttpStatement(builder, config.client).execute(block)
}

/** HttpRequestBuilder.method = method. */
fun HttpRequestBuilder.setMethod(method: HttpMethod) { this.method = method }

/** HttpResponse.call. */
fun HttpResponse.call(): HttpClientCall = call

/** HttpClientCall.coroutineContext. */
val HttpClientCall.context: CoroutineContext get() = coroutineContext

/** The response JsonStreamReader reads. */
typealias ScopeWithValue = HttpResponse

object JobChecks {
    /**
     * Throws CancellationException when the context's job has been cancelled, which lets a long
     * read stop between chunks.
     */
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}

object ResponseBodies {
    /**
     * Ktor bodyAsChannel: the body is exposed as a byte channel that is read incrementally rather
     * than loaded whole.
     */
    suspend fun openChannel(response: HttpResponse): ByteReadChannel = response.bodyAsChannel()
}

object ChannelReads {
    /** Ktor's readAvailable: the count read, -1 at the end. */
    suspend fun readAvailable(source: ByteReadChannel, buffer: ByteArray, length: Int): Int = source.readAvailable(buffer, 0, length)
}

// ---- ChunkParser under the names JsonStreamReader reads ----

typealias TopLevelState = JsonStateKind
typealias ObjectState = JsonKeyState
typealias ValueKind = NodeType

/**
 * Each property below reads and writes the named ChunkParser field directly. Nothing is copied, so
 * the two names never disagree.
 */
var ChunkParser.capturing: Boolean
    get() = pending
    set(value) { pending = value }
val ChunkParser.valueKind: NodeType get() = tokenKind
var ChunkParser.escape: Boolean
    get() = escapeSeen
    set(value) { escapeSeen = value }
/** Reset with each value, like escapeSeen; JsonStreamReader uses it for the keys of the top-level object. */
var ChunkParser.keyEscape: Boolean
    get() = negative
    set(value) { negative = value }
/**
 * There is no setter, so whole-document mode can't be changed through this name.
 */
val ChunkParser.wholeDocument: Boolean get() = partial
/** Set on the first '[' or '{'. */
var ChunkParser.started: Boolean
    get() = lenient
    set(value) { lenient = value }
/** Set when the top-level container closes (by emit in whole-document mode). */
var ChunkParser.finished: Boolean
    get() = partialEmitted
    set(value) { partialEmitted = value }
var ChunkParser.objectState: JsonKeyState
    get() = keyState
    set(value) { keyState = value }
/** Values dropped for passing maxLength. */
val ChunkParser.count: Int get() = droppedCount
/**
 * These are plain renames of emit and startToken.
 */
fun ChunkParser.finishValue() = emit()
fun ChunkParser.startValue(b: Byte) = startToken(b)

// ---- the streamed list reader ----

typealias SuspendCallback = suspend () -> Unit
typealias StreamSink = (String) -> Unit
typealias OffsetRef = IntHolder

/** Items a streamed answer delivered, and those skipped (unreadable or over the size cap). */
data class ResponseSpan(val delivered: Int, val skipped: Int)

typealias FetchResult = ResponseSpan

/** A streamed answer passed its size cap. */
class LimitExceededException(val limit: Long) : IOException("The answer is larger than $limit bytes")

/**
 * Hands each complete JSON value to the sink as text; a value the sink can't read is counted in
 * [skipped] and the stream goes on. [onDone] is the reader's per-read callback (JsonStreamReader
 * runs it between reads, where it may suspend).
 */
class ChunkHandler(
    val sink: StreamSink,
    val onDone: SuspendCallback,
    private val delivered: OffsetRef,
    private val skipped: OffsetRef,
    val kind: Int,
) : ChunkConsumer {
    /**
     * The chunk is decoded as UTF-8 in one go, so its bytes are expected to form a complete value.
     */
    override fun accept(chunk: ByteArray) {
        try {
            // delivered is counted only after the sink returns, so a value the sink rejects is
            // never counted as delivered.
            sink(String(chunk, Charsets.UTF_8))
            delivered.value++
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            skipped.value++
        }
    }
}

/**
 * Reads an Xtream answer: 2xx only; with [singleObject] the whole top-level value reaches
 * [streamParser] once, otherwise each element of the top-level array (or member value of the
 * top-level object) does, [onComplete] running after each read.
 */
suspend fun HttpResponse.readBody(
    json: Json,
    singleObject: Boolean,
    maxBytes: Long,
    onComplete: suspend () -> Unit,
    streamParser: (String) -> Unit,
): FetchResult {
    // Example: 204 passes, while 301 or 404 throws HttpStatusException carrying that code before
    // any of the body is read.
    if (status.value !in 200..299) throw HttpStatusException(status.value)
    return JsonStreamReader(singleObject, maxBytes, onComplete, streamParser, onComplete).invoke(this)
}

/** The XMLTV answer as EpgSyncer reads it (XtreamApiClient.parse). */
data class ServerStatus(val channelCount: Int, val programmeCount: Int, val skippedCount: Int)

/** XtreamApiClient is the EPG fetcher EpgSyncer writes from (its parse is the XMLTV fetch). */
typealias EpgChannelWriter = XtreamApiClient
