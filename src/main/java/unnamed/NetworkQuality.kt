/*
 * Keeps a window of the newest 20 throughput samples. After each usable read it recomputes the
 * bandwidth estimate and its level and publishes them, with the time to first byte, as one
 * ConnectionQuality value. ingest is synchronized because it mutates the deque and the upgrade
 * counter, which carry state between calls.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The connection indicator's measurement (SampleIngestor.network): throughput samples of stream
 * reads give a bandwidth estimate (QualityPolicy: two-minute half-life, needs two samples), its
 * level (below 3, 8, 25 Mbit/s: SLOW, HD, FULL_HD, else UHD), held back one sample on the way up,
 * and the time to first byte, published in [quality].
 */
class NetworkQuality {
    @JvmField
    val quality = MutableStateFlow(ConnectionQuality(VideoQuality.UNKNOWN, null, null, 0L))

    private val samples = ArrayDeque<BandwidthSample>()
    private var upgradeRequests = 0

    /**
     * One read of [bytes] bytes that took [durationMs] ms, [ttfbMs] ms to its first byte (negative
     * when unknown), at [nowMs]. Reads too small or too short to time are skipped.
     */
    @Synchronized
    fun ingest(bytes: Long, durationMs: Long, ttfbMs: Long, nowMs: Long) {
        if (bytes < MIN_SAMPLE_BYTES || durationMs <= 0L) return
        // Throughput in Mbit/s: bytes times 8 gives bits, dividing by 1000 gives kbit, and
        // dividing by the duration in ms gives Mbit/s. For example, 1,000,000 bytes in 800 ms
        // gives 8000 / 800 = 10.
        samples.addLast(BandwidthSample(nowMs, bytes * 8.0 / 1000.0 / durationMs))
        while (samples.size > MAX_SAMPLES) samples.removeFirst()
        // When no estimate is available, the published quality stays as it was.
        val mbps = QualityPolicy.estimateBandwidth(samples.toList()) ?: return
        val current = quality.value
        // A level older than 30 minutes no longer holds back an upgrade.
        val previous = if (QualityPolicy.isStale(current.measuredAt.takeIf { it > 0L }, nowMs)) {
            VideoQuality.UNKNOWN
        } else {
            current.level
        }
        val choice = QualityPolicy.chooseQuality(previous, QualityPolicy.classify(mbps), upgradeRequests)
        // The counter returned with the choice is stored and fed into the next call's choice.
        upgradeRequests = (choice.second as Number).toInt()
        quality.value = ConnectionQuality(choice.first as VideoQuality, mbps, ttfbMs.takeIf { it >= 0L }, nowMs)
    }

    private companion object {
        /** Reads under 64 KiB say more about latency than throughput. */
        const val MIN_SAMPLE_BYTES = 65536L
        const val MAX_SAMPLES = 20
    }
}
