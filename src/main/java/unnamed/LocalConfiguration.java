/*
 * An immutable holder of the values of Media3's MediaItem.LocalConfiguration. It has one final
 * field per constructor argument in the same order, so a call site can pass the values through
 * positionally.
 */
package unnamed;

import android.net.Uri;
import java.util.List;

/** MediaItem.LocalConfiguration's values, in its constructor's order. */
public final class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfiguration drmConfiguration;
    public final Object adsConfiguration;
    /**
     * The raw lists are stored by reference as given. Nothing here checks their element types or
     * copies them.
     */
    public final List streamKeys;
    public final String customCacheKey;
    public final List subtitleConfigurations;
    /**
     * This is the only primitive field, so it cannot be null, unlike the object fields.
     */
    public final long imageDurationMs;

    public LocalConfiguration(Uri uri, String mimeType, DrmConfiguration drmConfiguration, Object adsConfiguration,
            List streamKeys, String customCacheKey, List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
