/*
 * Six shared function objects that branch on the kind byte in invoke. Kind 0 converts a ColorValue
 * into a vector in the animation color space. Kind 1 pairs kind 0 with a VectorToColor for the
 * given space in a two-way mapping. Kind 2 returns a spring spec, kind 3 a zero OffsetVector and
 * kind 4 its own argument. Any other kind returns Defaults.VALUE.
 */
package unnamed;

// Several one-argument lambdas sharing one class, chosen by kind
public final class Kind extends LambdaImpl implements DatabaseTask {
    public static final Kind COLOR_TO_VECTOR = new Kind(1, (byte) 0);
    public static final Kind CONVERTER_FOR_SPACE = new Kind(1, (byte) 1);
    public static final Kind SPRING_FACTORY = new Kind(1, (byte) 2);
    public static final Kind ZERO_OFFSET_VECTOR = new Kind(1, (byte) 3);
    public static final Kind OFFSET_IDENTITY = new Kind(1, (byte) 4);
    public static final Kind DEFAULT_SPEC = new Kind(1, (byte) 5);
    /**
     * Values 0 to 4 have their own cases; DEFAULT_SPEC's 5 and any other value take the default
     * branch.
     */
    public final byte kind;

    public Kind(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    long converted = ColorValue.convert(((ColorValue) arg).value, ColorSpaces.ANIMATION_SPACE);
                    float red = ColorValue.red(converted);
                    float green = ColorValue.green(converted);
                    float blue = ColorValue.blue(converted);
                    float alpha = ColorValue.alpha(converted);
                    // The vector holds alpha first, then red, green and blue.
                    return new Vector4(alpha, red, green, blue);
                }
            case 1:
                {
                    ColorSpaceRef colorSpace = (ColorSpaceRef) arg;
                    VectorToColor toColor = new VectorToColor(colorSpace, (byte) 0);
                    return new TwoWayMapping(COLOR_TO_VECTOR, toColor);
                }
            case 2:
                {
                    AnimationKey key = (AnimationKey) arg;
                    // The key is cast but not used, so every key gets a spring spec built from the
                    // same arguments.
                    return AnimationSpecs.spring(0.0F, null, 7);
                }
            case 3:
                {
                    long packed = ((IntOffsetValue) arg).packed;
                    // The packed value is read but not used; the result is always the zero offset.
                    return new OffsetVector(0L);
                }
            case 4:
                {
                    // The cast throws ClassCastException for any other argument type; otherwise
                    // the same object is returned.
                    IntOffsetValue offset = (IntOffsetValue) arg;
                    long packed = offset.packed;
                    return offset;
                }
            default:
                {
                    AnimationKey key = (AnimationKey) arg;
                    return Defaults.VALUE;
                }
        }
    }
}
