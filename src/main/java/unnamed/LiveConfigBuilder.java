/*
 * Holds one media3 LiveConfiguration.Builder, created with its defaults, for callers to set before
 * building.
 */
package unnamed;

/** MediaItem.LiveConfiguration.Builder. */
public final class LiveConfigBuilder {
    public final androidx.media3.common.MediaItem.LiveConfiguration.Builder builder =
            new androidx.media3.common.MediaItem.LiveConfiguration.Builder();
}
