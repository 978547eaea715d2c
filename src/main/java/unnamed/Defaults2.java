package unnamed;

/**
 * Holds one shared PrimitiveCodec, built once at class load around a ByteEncoder.
 */
public abstract class Defaults2 {
    public static final PrimitiveCodec DEFAULT_CODEC = new PrimitiveCodec(new ByteEncoder((byte) 7));
}
