/*
 * Receives throughput samples from stream reads and feeds them into a NetworkQuality, stamped with
 * the current time from the errors clock. Callers read the derived quality through network.
 */
package unnamed

import android.content.Context

/**
 * Takes the connection-quality samples of stream reads (SampleInterceptor calls [ingestSample]
 * through RangeUpdateCall) into [network], timed by the [errors] clock (CoroutineErrors kind 9
 * is System.currentTimeMillis).
 */
class SampleIngestor(context: Context, @JvmField val errors: CoroutineErrors) : RangeUpdater {
    @JvmField
    var adapter: SessionFactoryAdapter? = null

    init {
        // The call-event factory the container's HTTP clients share (ServiceFactory case 13 checks it
        // is set); the samples themselves come through SampleInterceptor.
        adapter = SessionFactoryAdapter(SessionFactory.INSTANCE)
    }

    @JvmField
    val network = NetworkQuality()

    /** A read of [bytes] bytes in [durationMs] ms, [ttfbMs] ms to the first byte (negative: unknown). */
    fun ingestSample(bytes: Long, durationMs: Long, ttfbMs: Long) {
        // The timestamp is taken when the sample is ingested, after the read has finished, not
        // when the read began.
        network.ingest(bytes, durationMs, ttfbMs, errors.nowMillis())
    }

    /**
     * RangeUpdater's three longs map in order to bytes, duration in ms and time to first byte.
     */
    override fun update(first: Long, second: Long, third: Long) = ingestSample(first, second, third)
}
