/*
 * Builds a Media3 DefaultBandwidthMeter from the context and sets one initial bitrate estimate per
 * map entry. It exposes the meter through interface delegation, so every BandwidthMeter call goes
 * to it.
 */
package unnamed

import android.content.Context
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

/**
 * Media3's DefaultBandwidthMeter with an initial bitrate estimate (bits per second) per network
 * type (C.NETWORK_TYPE_*).
 */
class BandwidthEstimator(context: Context, initialEstimates: Map<Int, Long>) :
    BandwidthMeter by meter(context, initialEstimates) {

    private companion object {
        fun meter(context: Context, initialEstimates: Map<Int, Long>): DefaultBandwidthMeter {
            val builder = DefaultBandwidthMeter.Builder(context)
            // Network types missing from the map keep the builder's own initial estimates.
            initialEstimates.forEach { (type, bitrate) -> builder.setInitialBitrateEstimate(type, bitrate) }
            return builder.build()
        }
    }
}
