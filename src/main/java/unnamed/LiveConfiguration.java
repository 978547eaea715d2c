/*
 * Builds the configuration once, in the constructor, from the builder's settings at that moment.
 */
package unnamed;

/** MediaItem.LiveConfiguration, built from its builder. */
public final class LiveConfiguration {
    public final androidx.media3.common.MediaItem.LiveConfiguration configuration;

    public LiveConfiguration(LiveConfigBuilder builder) {
        this.configuration = builder.builder.build();
    }
}
