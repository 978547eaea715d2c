/*
 * Base for typed values stored in and read from an Android Bundle, each carrying a nullable flag.
 * Subclasses must supply getName and put. The default get returns a stored value only when it is a
 * List, and default parsing throws. Serialization uses String.valueOf, equality is null-safe, and
 * toString returns the name.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArgumentType {
    /**
     * Shared instances, each built from a byte tag and a boolean; tags repeat across the two
     * classes, so a tag alone does not single out an instance.
     */
    public static final ValueType nonNullType2 = new ValueType((byte) 2, false);
    public static final NullableValueType nullableType4 = new NullableValueType((byte) 4, true);
    public static final NullableValueType nullableType5 = new NullableValueType((byte) 5, true);
    public static final ValueType nonNullType3 = new ValueType((byte) 3, false);
    public static final NullableValueType nullableType6 = new NullableValueType((byte) 6, true);
    public static final NullableValueType nullableType7 = new NullableValueType((byte) 7, true);
    public static final ValueType nonNullType1 = new ValueType((byte) 1, false);
    public static final NullableValueType nullableType2 = new NullableValueType((byte) 2, true);
    public static final NullableValueType nullableType3 = new NullableValueType((byte) 3, true);
    public static final ValueType nonNullType0 = new ValueType((byte) 0, false);
    public static final NullableValueType nullableType0 = new NullableValueType((byte) 0, true);
    public static final NullableValueType nullableType1 = new NullableValueType((byte) 1, true);
    public static final ValueType nullableType8 = new ValueType((byte) 4, true);
    public static final NullableValueType nullableType9 = new NullableValueType((byte) 8, true);
    public static final NullableValueType nullableType10 = new NullableValueType((byte) 9, true);
    public final boolean nullable;

    public abstract String getName();

    public abstract void put(Bundle bundle, String key, Object value);

    public ArgumentType(boolean nullable) {
        this.nullable = nullable;
    }

    public Object get(String key, Bundle bundle) {
        // The getClass calls throw NullPointerException for a null bundle or key before the lookup
        // runs.
        bundle.getClass();
        key.getClass();
        Object obj = bundle.get(key);
        // A missing key or any value that is not a List yields null.
        if (obj instanceof List) {
            return (List) obj;
        }
        return null;
    }

    public Object parseValueOrDefault(Object previous, String value) {
        // previous is ignored, so unless a subclass overrides this it throws just as parseValue
        // does.
        return parseValue(value);
    }

    public Object parseValue(String value) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    public String serializeValue(Object value) {
        // A null value becomes the text "null".
        return String.valueOf(value);
    }

    public boolean valueEquals(Object value, Object other) {
        return Intrinsics.areEqual(value, other);
    }

    @Override
    public final String toString() {
        return getName();
    }
}
