/*
 * An adaptive track selection factory in which only the wait before a quality decrease can be set.
 */
package unnamed;

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

/**
 * Media3's AdaptiveTrackSelection.Factory with the given longest wait before a lower quality is
 * taken (Media3's default is 25 s); the other settings are Media3's defaults.
 */
public final class SelectionTimeout extends AdaptiveTrackSelection.Factory {
    public SelectionTimeout(int maxDurationForQualityDecreaseMs) {
        // The arguments follow Factory's order: minimum for an increase, maximum for a decrease,
        // minimum to retain after discard, then the bandwidth fraction.
        super(AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS, maxDurationForQualityDecreaseMs,
                AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION);
    }
}
