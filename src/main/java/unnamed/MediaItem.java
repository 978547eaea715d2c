/*
 * Builds one immutable Media3 MediaItem from wrapper objects. Clipping, live and request settings
 * are read from the wrappers' inner values, and the optional local configuration supplies the
 * playback details.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;

/** Media3's MediaItem from its parts, as R8 left the constructor call; {@link #item} is the real one. */
public final class MediaItem {
    public final androidx.media3.common.MediaItem item;

    /**
     * The clipping, live and request wrappers must be non-null, or reading their inner value
     * throws NullPointerException; only localConfiguration may be null.
     */
    public MediaItem(String mediaId, ClippingConfiguration clippingConfiguration, LocalConfiguration localConfiguration,
            LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, MediaItemDefaults requestMetadata) {
        androidx.media3.common.MediaItem.Builder builder = new androidx.media3.common.MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clippingConfiguration.configuration)
                .setLiveConfiguration(liveConfiguration.configuration)
                .setMediaMetadata(mediaMetadata)
                .setRequestMetadata(requestMetadata.metadata);
        // With no local configuration no URI is set, so the built item carries no local playback
        // data.
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri)
                    .setMimeType(localConfiguration.mimeType)
                    .setDrmConfiguration(localConfiguration.drmConfiguration == null ? null : localConfiguration.drmConfiguration.configuration)
                    .setStreamKeys(localConfiguration.streamKeys)
                    .setCustomCacheKey(localConfiguration.customCacheKey)
                    .setSubtitleConfigurations(localConfiguration.subtitleConfigurations)
                    .setImageDurationMs(localConfiguration.imageDurationMs);
        }
        // Built once; later changes to the argument wrappers do not reach this item.
        this.item = builder.build();
    }
}
