/*
 * Wraps each response body so its reading can be timed. intercept records the start time and the
 * delay until headers arrive. The body's forwarding source counts bytes and reports exactly once,
 * at end of stream. A body closed before reaching its end produces no sample.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Measures each response for the connection-quality indicator (ServiceFactory case 15): the time
 * to the response headers (TTFB) and, once the body has been read to its end, its size and the
 * time taken; [onSample] (RangeUpdateCall to SampleIngestor.ingestSample) receives
 * (bytes, durationMs, ttfbMs). Times come from [clock] (CoroutineErrors kind 9).
 */
class SampleInterceptor(
    private val clock: CoroutineErrors,
    private val onSample: ComposableFunction2,
) : RequestInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = clock.nowMillis()
        val response = chain.proceed(chain.request())
        // This delay spans everything proceed does, including connecting and any interceptors
        // further down the chain.
        val ttfb = clock.nowMillis() - start
        return response.newBuilder().body(SampledBody(response.body, start, ttfb)).build()
    }

    private inner class SampledBody(
        private val body: ResponseBody,
        private val start: Long,
        private val ttfb: Long,
    ) : ResponseBody() {
        /**
         * Lazy, so body.source() is opened only on first demand, and every later call gets the
         * same counting source.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                private var bytes = 0L
                private var reported = false

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // Example: reads of 8192 and 1000 bytes, then -1, report bytes = 9192, with
                    // the duration measured from start rather than from the first read.
                    if (read >= 0L) {
                        bytes += read
                    } else if (!reported) {
                        reported = true
                        onSample.invoke(bytes, clock.nowMillis() - start, ttfb)
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        /**
         * The length is forwarded unchanged because counting bytes does not alter them.
         */
        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
