/*
 * Single-argument lambda whose kind byte selects one of six fixed conversions. Each conversion is
 * exposed as a shared static instance built with arity 1 and one of kinds 0 to 5. invoke casts its
 * argument to the type that kind expects, so passing the wrong type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PrimitiveConverter extends LambdaImpl implements Function1 {
    public static final PrimitiveConverter BOOLEAN_VALUE;
    public static final PrimitiveConverter DEFAULT_VALUE;
    public static final PrimitiveConverter NULL_VALUE;
    public static final PrimitiveConverter OBJECT_VALUE;
    public static final PrimitiveConverter PACK_FLOATS;
    public static final PrimitiveConverter UNPACK_FLOATS;
    public final byte kind;

    static {
        PrimitiveConverter primitiveConverter = new PrimitiveConverter(1, (byte) 0);
        NULL_VALUE = primitiveConverter;
        PrimitiveConverter primitiveConverter2 = new PrimitiveConverter(1, (byte) 1);
        BOOLEAN_VALUE = primitiveConverter2;
        PrimitiveConverter primitiveConverter3 = new PrimitiveConverter(1, (byte) 2);
        UNPACK_FLOATS = primitiveConverter3;
        PrimitiveConverter primitiveConverter4 = new PrimitiveConverter(1, (byte) 3);
        PACK_FLOATS = primitiveConverter4;
        PrimitiveConverter primitiveConverter5 = new PrimitiveConverter(1, (byte) 4);
        OBJECT_VALUE = primitiveConverter5;
        PrimitiveConverter primitiveConverter6 = new PrimitiveConverter(1, (byte) 5);
        DEFAULT_VALUE = primitiveConverter6;
    }

    public PrimitiveConverter(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        if (kind == 0) {
            NullValue nullValue = (NullValue) obj;
            // Any NullValue, or null itself, maps to null.
            return null;
        }
        if (kind == 1) {
            Boolean bool = (Boolean) obj;
            // Unboxing throws NullPointerException on null, so this kind passes through only
            // non-null Booleans unchanged.
            bool.booleanValue();
            return bool;
        }
        if (kind == 2) {
            long packedValue = ((PackedFloats) obj).packedValue;
            // The high 32 bits become first and the low 32 bits become second, so
            // 0x3F80000040000000 gives (1.0f, 2.0f).
            return new FloatPair(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 4294967295L)));
        }
        if (kind == 3) {
            FloatPair floatPair = (FloatPair) obj;
            float f = floatPair.first;
            float f2 = floatPair.second;
            // Inverse of kind 2. The mask stops a negative second value such as -2.0f (0xC0000000)
            // from sign-extending over first's half, and raw bits keep NaN payloads exact.
            return new PackedFloats((Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32));
        }
        if (kind == 4) {
            DrawStyle drawStyle = (DrawStyle) obj;
            return unit;
        }
        // Every kind other than 0 to 4 reaches this branch, not only kind 5.
        DrawStyle drawStyle2 = (DrawStyle) obj;
        DrawStyle.applyDefaults$default(drawStyle2, Color.Transparent, 0L, 0L, 126);
        return unit;
    }
}
