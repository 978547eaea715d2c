/*
 * Holds one fresh Media3 clipping builder per instance for callers to configure before building.
 */
package unnamed;

/** MediaItem.ClippingConfiguration.Builder. */
public final class ClippingBuilder {
    public final androidx.media3.common.MediaItem.ClippingConfiguration.Builder builder =
            new androidx.media3.common.MediaItem.ClippingConfiguration.Builder();
}
