/*
 * Calls build on the given builder's Media3 builder once, in the constructor, and keeps the
 * result.
 */
package unnamed;

/** MediaItem.ClippingConfiguration, built from its builder. */
public final class ClippingConfiguration {
    public final androidx.media3.common.MediaItem.ClippingConfiguration configuration;

    public ClippingConfiguration(ClippingBuilder builder) {
        this.configuration = builder.builder.build();
    }
}
