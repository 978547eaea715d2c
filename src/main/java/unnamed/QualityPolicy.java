/*
 * Picks a video quality from measured bandwidth: estimateBandwidth smooths timed samples into one
 * figure, classify buckets a figure into one of four qualities, isStale ages a timestamp, and
 * chooseQuality damps upgrades by returning the chosen quality with a pending-upgrade count.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import java.util.Set;

public abstract class QualityPolicy {
    public static final Set<VideoQuality> QUALITIES;

    static {
        QUALITIES = Base64Encoder.toSet(new VideoQuality[]{VideoQuality.SLOW, VideoQuality.HD, VideoQuality.FULL_HD, VideoQuality.UHD});
    }

    // Exponentially weighted average with a two-minute half-life between samples.
    public static Double estimateBandwidth(List<BandwidthSample> samples) {
        if (samples.size() < 2) {
            return null;
        }
        double effectiveBitrate = ((BandwidthSample) ChunkUtil.first(samples)).effectiveBitrate;
        for (int i = 1; i < samples.size(); i++) {
            // A negative gap, from samples out of time order, is clamped to 0, which gives weight
            // 0 and leaves the estimate unchanged.
            long timestamp = samples.get(i).timestamp - samples.get(i - 1).timestamp;
            if (timestamp < 0) {
                timestamp = 0;
            }
            // A gap of 120000 ms gives weight 0.5, so an estimate of 4.0 moving toward a sample of
            // 8.0 becomes 6.0.
            double pow = 1.0d - Math.pow(0.5d, timestamp / 120000.0d);
            effectiveBitrate += (samples.get(i).effectiveBitrate - effectiveBitrate) * pow;
        }
        return Double.valueOf(effectiveBitrate);
    }

    // Stale after 30 minutes.
    public static boolean isStale(Long qualityMs, long currentTime) {
        // A null time is always stale, and the bound is inclusive: exactly 1800000 ms elapsed is
        // stale.
        return qualityMs == null || currentTime - qualityMs >= 1800000;
    }

    public static VideoQuality classify(double initialQuality) {
        if (initialQuality < 3.0d) {
            return VideoQuality.SLOW;
        }
        if (initialQuality < 8.0d) {
            return VideoQuality.HD;
        }
        // Thresholds are exclusive upper bounds: 3.0 gives HD, 8.0 gives FULL_HD, and 25.0 or more
        // gives UHD.
        return initialQuality < 25.0d ? VideoQuality.FULL_HD : VideoQuality.UHD;
    }

    public static Pair chooseQuality(VideoQuality current, VideoQuality target, int upgradeCount) {
        Integer zero = 0;
        Set<VideoQuality> qualities = QualityPolicy.QUALITIES;
        if (qualities.contains(current) && qualities.contains(target)) {
            if (target == current) {
                return new Pair(current, zero);
            }
            if (target.ordinal() > current.ordinal()) {
                // an upgrade is only taken once it has been requested twice in a row
                int count = upgradeCount + 1;
                if (count >= 2) {
                    return new Pair(target, zero);
                }
                Integer pending = count;
                // For example upgradeCount 0 gives (current, 1), and a further call with 1 gives
                // (target, 0); every other outcome, a downgrade included, resets the count to 0.
                return new Pair(current, pending);
            }
            return new Pair(target, zero);
        }
        return new Pair(target, zero);
    }
}
