/*
 * Builds a media3 DrmConfiguration from a builder's scheme UUID and license URI. The configuration
 * is built at once, so later changes to the builder do not reach it.
 */
package unnamed;

/** MediaItem.DrmConfiguration for a scheme with a license URI. */
public final class DrmConfiguration {
    public final androidx.media3.common.MediaItem.DrmConfiguration configuration;

    public DrmConfiguration(DrmConfigBuilder builder) {
        this.configuration = new androidx.media3.common.MediaItem.DrmConfiguration.Builder(builder.uuid)
                .setLicenseUri(builder.licenseUri).build();
    }
}
