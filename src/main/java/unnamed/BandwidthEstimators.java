/*
 * Holds one null constant typed as BandwidthEstimator, and the class cannot be instantiated.
 */
package unnamed;

/** No bandwidth meter: ExoPlayer.Builder refuses it. */
public final class BandwidthEstimators {
    public static final BandwidthEstimator NONE = null;

    private BandwidthEstimators() {}
}
