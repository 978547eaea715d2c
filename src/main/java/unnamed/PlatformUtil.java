/*
 * Re-exposes Media3's DEVICE_DEBUG_INFO string as a constant of this class.
 */
package unnamed;

/** Media3's Util constants. */
public final class PlatformUtil {
    private PlatformUtil() {}

    public static final String DEVICE_INFO = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
}
