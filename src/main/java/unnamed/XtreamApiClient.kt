/*
 * Calls Xtream-style player API endpoints and an XMLTV guide over HTTP, building each URL from the
 * base URL, the credentials, an action name and query arguments. Every JSON call goes through
 * executeRequest, which sets an optional User-Agent, sends a GET and hands the response to
 * readBody with a byte cap and a per-element callback. Single-object calls keep the last value
 * their callback parsed. Category calls gather every element into one list, and the three stream
 * calls group elements into batches delivered through onBatch. The XMLTV fetch instead feeds the
 * response to XmlTvParser and returns its counts.
 */
package unnamed

import io.ktor.client.request.header
import io.ktor.client.request.url
import java.util.ArrayList
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.http.HttpMethod as RequestMethod

/**
 * httpClient is handed to every RequestStatement this client builds.
 */
class XtreamApiClient(private val httpClient: ServerConfig) {

    private val json = DEFAULT_JSON

    suspend fun fetchAccountInfo(
        baseUrl: String,
        username: String,
        password: String,
        userAgent: String?
    ): AuthResponse {
        // received tells apart a response whose callback never ran from one whose callback ran but
        // left result null.
        var received = false
        var result: AuthResponse? = null
        // Called without an action name, unlike every other endpoint here.
        val url = baseUrl.buildPlayerApiUrl(username, password)
        executeRequest(
            url = url,
            userAgent = userAgent,
            maxBytes = 1L shl 20,
            singleObject = true
        ) { text ->
            received = true
            result = text.toAuthResponse()
        }

        // NoResponseException means readBody delivered no element; ParseFailure means an element
        // arrived but no AuthResponse came of it.
        if (!received) throw NoResponseException()
        return result ?: throw ParseFailure()
    }

    /**
     * 200L shl 20 is 209,715,200 bytes (200 MiB), the cap for every list and info call; 1L shl 20
     * is 1,048,576 bytes (1 MiB), used for account info and short EPG.
     */
    suspend fun getLiveCategories(baseUrl: String, username: String, password: String, userAgent: String?): List<LiveCategory>
        = getList(baseUrl, username, password, userAgent, "get_live_categories", 200L shl 20) { parse<LiveCategory>() }

    suspend fun getVodCategories(baseUrl: String, username: String, password: String, userAgent: String?): List<VodCategory>
        = getList(baseUrl, username, password, userAgent, "get_vod_categories", 200L shl 20) { parse<VodCategory>() }

    suspend fun getSeriesCategories(baseUrl: String, username: String, password: String, userAgent: String?): List<SeriesCategoriesItem>
        = getList(baseUrl, username, password, userAgent, "get_series_categories", 200L shl 20) { parse<SeriesCategoriesItem>() }

    /**
     * Unlike the category calls, the streamed lists never hold the whole answer in memory; the
     * caller gets them batch by batch through onBatch.
     */
    suspend fun getLiveStreams(
        baseUrl: String,
        username: String,
        password: String,
        userAgent: String?,
        batchSize: Int,
        onBatch: suspend (List<LiveStream>) -> Unit
    ): FetchResult = getListStream(baseUrl, username, password, userAgent, "get_live_streams", 200L shl 20, batchSize, onBatch)

    suspend fun getVodStreams(
        baseUrl: String,
        username: String,
        password: String,
        userAgent: String?,
        batchSize: Int,
        onBatch: suspend (List<VodStream>) -> Unit
    ): FetchResult = getListStream(baseUrl, username, password, userAgent, "get_vod_streams", 200L shl 20, batchSize, onBatch)

    suspend fun getSeries(
        baseUrl: String,
        username: String,
        password: String,
        userAgent: String?,
        batchSize: Int,
        onBatch: suspend (List<SeriesStream>) -> Unit
    ): FetchResult = getListStream(baseUrl, username, password, userAgent, "get_series", 200L shl 20, batchSize, onBatch)

    /** The syncers' names for the streamed lists (RadioStationSyncer, VodSyncManager, SeriesSyncer). */
    suspend fun streamLiveStreams(baseUrl: String, username: String, password: String, userAgent: String?, batchSize: Int,
                                  onBatch: suspend (List<LiveStream>) -> Unit): FetchResult =
        getLiveStreams(baseUrl, username, password, userAgent, batchSize, onBatch)

    suspend fun streamVodMovies(baseUrl: String, username: String, password: String, userAgent: String?, batchSize: Int,
                                onBatch: suspend (List<VodStream>) -> Unit): FetchResult =
        getVodStreams(baseUrl, username, password, userAgent, batchSize, onBatch)

    suspend fun streamSeries(baseUrl: String, username: String, password: String, userAgent: String?, batchSize: Int,
                             onBatch: suspend (List<SeriesStream>) -> Unit): FetchResult =
        getSeries(baseUrl, username, password, userAgent, batchSize, onBatch)

    /**
     * Returns null when the response delivers no element, because result keeps its initial null.
     */
    suspend fun getSeriesInfo(baseUrl: String, username: String, password: String, userAgent: String?, seriesId: Long): SeriesInfo? {
        var result: SeriesInfo? = null

        val args = mapOf("series_id" to seriesId.toString())

        val url = baseUrl.buildPlayerApiUrl(username, password, "get_series_info", args)
        executeRequest(
            url = url,
            userAgent = userAgent,
            maxBytes = 200L shl 20,
            singleObject = true
        ) { text ->
            result = text.toSeriesInfo()
        }

        return result
    }

    suspend fun getVodInfo(baseUrl: String, username: String, password: String, userAgent: String?, vodId: Long): VodInfo? {
        var result: VodInfo? = null

        val args = mapOf("vod_id" to vodId.toString())

        val url = baseUrl.buildPlayerApiUrl(username, password, "get_vod_info", args)

        executeRequest(
            url = url,
            userAgent = userAgent,
            maxBytes = 200L shl 20,
            singleObject = true
        ) { text ->
            result = text.toVodInfo()
        }

        // Likewise null when nothing was parsed.
        return result
    }

    /**
     * An answer with no element leaves the empty list as the result.
     */
    suspend fun getShortEpg(baseUrl: String, username: String, password: String, userAgent: String?, streamId: Long, limit: Int): List<EpgItem> {
        var out: List<EpgItem> = emptyList()

        val args = mapOf(
            "stream_id" to streamId.toString(),
            "limit" to limit.toString()
        )

        val url = baseUrl.buildPlayerApiUrl(username, password, "get_short_epg", args)

        executeRequest(
            url = url,
            userAgent = userAgent,
            maxBytes = 1L shl 20,
            singleObject = true
        ) { text ->
            out = text.toEpgItems()
        }

        return out
    }

    /**
     * The two callbacks are only passed to XmlTvParser; parse below supplies them as the
     * per-channel and per-programme handlers.
     */
    suspend fun fetchServerStatus(baseUrl: String, userAgent: String?, connectTimeout: suspend (XmltvChannel) -> Unit, readTimeout: suspend (XmltvProgramme) -> Unit): ServerStatus {
        val client = XmlTvParser(connectTimeout, readTimeout)
        val request = RequestBuilder()
        request.url(baseUrl)
        // A null or blank User-Agent means no User-Agent header is set.
        val finalUserAgent = userAgent?.takeIf { it.isNotBlank() }
        if (finalUserAgent != null) request.header("User-Agent", finalUserAgent)
        request.setMethod(RequestMethod.Get)
        // No byte cap or readBody here: XmlTvParser reads the response itself.
        RequestStatement(request, httpClient).execute { response ->
            client.read(response)
        }
        // finish runs after the body has been read, and only then are the three counts taken for
        // ServerStatus.
        client.finish()
        return ServerStatus(client.channelCount, client.programmeCount, client.skippedCount)
    }

    /** EpgSyncer's name for the XMLTV fetch: channels and programmes of [url] as they are parsed. */
    suspend fun parse(url: String, userAgent: String?, onChannel: suspend (XmltvChannel) -> Unit,
                      onProgramme: suspend (XmltvProgramme) -> Unit): ServerStatus =
        fetchServerStatus(url, userAgent, onChannel, onProgramme)

    /**
     * Each element string handed to streamParser is decoded with map and appended in arrival
     * order; executeRequest's FetchResult is dropped.
     */
    private suspend inline fun <reified T> getList(baseUrl: String, username: String, password: String, userAgent: String?, action: String,
                                                   maxBytes: Long, crossinline map: String.() -> T): List<T> {
        val out = ArrayList<T>()

        val url = baseUrl.buildPlayerApiUrl(username, password, action)

        // The single-object flag is left false here, so readBody treats the answer as a list of
        // elements.
        executeRequest(url, userAgent, maxBytes, streamParser = { out.add(it.map()) })

        return out
    }

    /**
     * Elements are added to the current batch by parseIntoStream, and a full batch is handed over
     * only when readBody calls onComplete. If it does so after each element, 1,234 items with
     * batchSize 500 arrive as 500, 500 and then a final 234 after the request ends.
     */
    private suspend inline fun <reified T : Any> getListStream(baseUrl: String, username: String, password: String, userAgent: String?, action: String,
                                                               maxBytes: Long, batchSize: Int, noinline onBatch: suspend (List<T>) -> Unit): FetchResult {
        // out is replaced, not cleared, after each handoff, so a list given to onBatch is never
        // written to again here.
        var out: MutableList<T> = ArrayList(batchSize)
        var finalCount = 0L
        // Positions count the accepted items across batches (StreamItemParser's counter).
        val positions = IntHolder()

        val url = baseUrl.buildPlayerApiUrl(username, password, action)
        val result = executeRequest(url, userAgent, maxBytes, onComplete = {
            // Hands a full batch to the caller and starts a new one
            if (out.size >= batchSize) {
                // onBatch runs inside the response handling, so the caller's work on a batch
                // happens while the body is still being read.
                onBatch(out)
                out = ArrayList(batchSize)
            }
        }, streamParser = { chunk ->
            chunk.parseIntoStream<T>(out, positions)
            finalCount++
        })

        // Remaining items that did not fill a whole batch
        if (out.isNotEmpty()) onBatch(out)

        // By now the last partial batch has been delivered; the result is readBody's own
        // FetchResult.
        return result
    }

    /**
     * maxBytes, singleObject and both callbacks go straight to readBody, and whatever the response
     * block returns becomes the result.
     */
    private suspend fun executeRequest(
        url: String,
        userAgent: String?,
        maxBytes: Long,
        singleObject: Boolean = false,
        onComplete: suspend () -> Unit = {},
        streamParser: (String) -> Unit
    ): FetchResult {
        val request = RequestBuilder()
        request.url(url)
        val finalUserAgent = userAgent?.takeIf { it.isNotBlank() }
        if (finalUserAgent != null) request.header("User-Agent", finalUserAgent)
        request.setMethod(RequestMethod.Get)
        // The same User-Agent rule as the XMLTV fetch applies.
        return RequestStatement(request, httpClient).execute { response ->
            response.readBody(json, singleObject, maxBytes, onComplete, streamParser)
        }
    }

    /** One element of a list answer read with the client's Json (unknown keys ignored). */
    private inline fun <reified T> String.parse(): T = json.decodeFromString(this)

    /**
     * One element of a streamed list mapped by StreamItemParser (kind 0 live, 1 VOD, 2 series)
     * into [out]; [positions] numbers the accepted items.
     */
    private inline fun <reified T : Any> String.parseIntoStream(out: MutableList<T>, positions: IntHolder) {
        // Matching is on the exact class: LiveStream gives 0, VodStream gives 1, and every other
        // type, SeriesStream included, gives 2.
        val kind: Byte = when (T::class) {
            LiveStream::class -> 0
            VodStream::class -> 1
            else -> 2
        }
        // A new StreamItemParser is built per element but shares positions and writes into the
        // same out, so numbering carries on across elements and batches.
        StreamItemParser(positions, ObjectHolder(out), kind).invoke(JsonValue.of(json.parseToJsonElement(this)))
    }

    companion object {
        /**
         * Created once and shared by every XtreamApiClient instance.
         */
        private val DEFAULT_JSON = createJsonFormat { ignoreUnknownKeys = true }
    }
}
