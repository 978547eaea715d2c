/*
 * A mutable holder, filled field by field before DrmConfiguration reads it.
 */
package unnamed;

import android.net.Uri;
import java.util.UUID;

/** MediaItem.DrmConfiguration.Builder's two fields the player checks: scheme and license URI. */
public final class DrmConfigBuilder {
    public UUID uuid;
    public Uri licenseUri;
}
