/*
 * Builds, once at class initialization, a Registry of three ColorTransform objects keyed by pairs
 * of color space ids: SRGB with itself, SRGB with OKLAB, and OKLAB with SRGB.
 */
package unnamed;

public abstract class TransitionTable {
    public static final Registry transitions;

    static {
        // Keys pack two 6-bit color space ids into one int.
        final ColorSpaceModel srgb = ColorSpaces.SRGB;
        final int i = srgb.id;
        final ColorTransform clock = new ColorTransform(srgb, srgb, 1);
        final int i2 = srgb.id;
        final ColorSpaceModel oklab = ColorSpaces.OKLAB;
        // The id of the second constructor argument sits in the high six bits and the first
        // argument's id sits in the low six. Ids must stay below 64, or keys for different pairs
        // could collide.
        final int a2 = oklab.id << 6 | i2;
        final ColorTransform colorTransform = new ColorTransform(srgb, oklab, 0);
        final int a3 = i2 << 6 | oklab.id;
        final ColorTransform transform = new ColorTransform(oklab, srgb, 0);
        final Registry defaultRegistry = Registries.EMPTY;
        final Registry registry = new Registry();
        // i | i << 6 places the SRGB id in both halves, for the SRGB-to-SRGB transform.
        registry.put(i | i << 6, clock);
        registry.put(a2, colorTransform);
        registry.put(a3, transform);
        transitions = registry;
    }
}
