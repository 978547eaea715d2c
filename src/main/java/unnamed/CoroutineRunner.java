/*
 * Static forwards for colour conversion, packed sizes and test tags. size packs each float's raw
 * bits into one long, width high and height low; e.g. size(1f, 2f) puts 0x3F800000 above
 * 0x40000000 to give 0x3F80000040000000. packSize forwards to size, and both tag methods to
 * ModifierOps.testTag.
 */
package unnamed;

/** Static helpers of Compose copies under this name; t connects two colour spaces (ColorSpace.connect). */
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** connect(source, destination) with the perceptual render intent (0), as Color.convert uses it. */
    public static ColorTransform t(tu0 source, tu0 destination) {
        // A new transform is built on every call; nothing is cached.
        return new ColorTransform(source, destination, 0);
    }

    /** DpSize(width, height) packed (width in the high 32 bits). */
    public static long size(float width, float height) { return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL); }

    /** Size(width, height) packed as CoroutineRunner.size (the Live preview's logo size). */
    public static long packSize(float width, float height) { return size(width, height); }

    /** Modifier.testTag (the Live channel list's "live_channels"). */
    public static Modifier2 testTag(Object m, String tag) { return ModifierOps.testTag(m, tag); }

    /** Modifier.testTag under the settings pages' name. */
    public static Modifier2 withTestTag(Object modifier, String tag) { return ModifierOps.testTag(modifier, tag); }
}
