/*
 * Wraps Media3 request metadata so it can be passed to the MediaItem wrapper.
 */
package unnamed;

/** MediaItem.RequestMetadata. */
public final class MediaItemDefaults {
    /**
     * Shared instance for items that need no request metadata.
     */
    public static final MediaItemDefaults DEFAULT = new MediaItemDefaults(androidx.media3.common.MediaItem.RequestMetadata.EMPTY);

    public final androidx.media3.common.MediaItem.RequestMetadata metadata;

    public MediaItemDefaults(androidx.media3.common.MediaItem.RequestMetadata metadata) {
        this.metadata = metadata;
    }
}
