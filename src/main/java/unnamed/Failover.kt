/*
 * Runs a suspend block against a list of URLs in rotation and packs the outcome into a
 * FailoverResult. The host and URL variants are the same call under other names.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * The outcome of trying a playlist's servers (or EPG URLs) in turn: the value of the first one
 * that answered and its index, or, when every one failed, the error of the last attempt, thrown
 * when the value is read.
 */
class FailoverResult<out T>(private val found: T?, val index: Int, val error: Throwable?) {
    /**
     * Reading value rethrows the stored error; callers that must not throw use valueOrNull
     * instead.
     */
    val value: T
        @Suppress("UNCHECKED_CAST")
        get() = if (error != null) throw error else found as T

    val result: T get() = value
    val hostIndex: Int get() = index
    val serverIndex: Int get() = index

    fun valueOrNull(): T? = if (error != null) null else found
}

/**
 * Tries the block with each URL, starting at the one that worked last time (startIndex) and
 * wrapping around, until one succeeds. Cancellation is passed on; any other failure moves to the
 * next URL.
 */
suspend fun <T> withServerFailover(urls: List<String>, startIndex: Int, block: suspend (String) -> T): FailoverResult<T> {
    // An empty list returns at once with startIndex unchanged, which need not be a valid index.
    if (urls.isEmpty()) return FailoverResult(null, startIndex, IllegalStateException("No server address"))
    // An out-of-range start, such as 5 for three URLs, falls back to 0.
    val first = if (startIndex in urls.indices) startIndex else 0
    var lastError: Throwable? = null
    for (step in urls.indices) {
        // With three URLs and a start of 2, the order tried is 2, 0, 1.
        val index = (first + step) % urls.size
        try {
            return FailoverResult(block(urls[index]), index, null)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled caller stops instead of trying the next
            // URL.
            throw e
        } catch (e: Exception) {
            lastError = e
        }
    }
    // On total failure, index is the starting index rather than the last one tried, and error is
    // the last exception caught.
    return FailoverResult(null, first, lastError)
}

suspend fun <T> withHostFailover(hosts: List<String>, startIndex: Int, block: suspend (String) -> T): FailoverResult<T> =
    withServerFailover(hosts, startIndex, block)

suspend fun <T> tryEachUrl(urls: List<String>, startIndex: Int, block: suspend (String) -> T): FailoverResult<T> =
    withServerFailover(urls, startIndex, block)
