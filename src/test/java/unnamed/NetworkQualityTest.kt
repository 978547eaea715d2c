/*
 * Feeds byte-count samples to NetworkQuality and checks the published level, the Mbit/s estimate,
 * the time to first byte, the sample time, and the rule that an upgrade is applied only on its
 * second request.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** Connection indicator: level from the bandwidth estimate, an upgrade only on its second request. */
class NetworkQualityTest {
    @Test
    fun levelFollowsSamplesAndUpgradesOnSecondRequest() {
        val network = NetworkQuality()
        // 2 MB in one second is 16 Mbit/s; a first sample alone gives no estimate.
        network.ingest(2_000_000, 1000, 120, 1_000)
        assertEquals(VideoQuality.UNKNOWN, network.quality.value.level)
        network.ingest(2_000_000, 1000, 80, 2_000)
        assertEquals(VideoQuality.FULL_HD, network.quality.value.level)
        assertEquals(16.0, network.quality.value.mbps!!, 0.001)
        // The time to first byte reported is the one from the latest sample.
        assertEquals(80L, network.quality.value.ttfbMs)

        // Fast reads: the first upgrade request is held back, the second is taken.
        network.ingest(100_000_000, 1000, 50, 62_000)
        assertEquals(VideoQuality.FULL_HD, network.quality.value.level)
        // The same rate 60 s later is the second request, and the level moves to UHD.
        network.ingest(100_000_000, 1000, 50, 122_000)
        assertEquals(VideoQuality.UHD, network.quality.value.level)

        // Tiny reads are not samples.
        network.ingest(1_000, 1, 5, 123_000)
        // The 1,000-byte read is ignored, so measuredAt stays at the last real sample, 122,000.
        assertEquals(122_000L, network.quality.value.measuredAt)
    }
}
