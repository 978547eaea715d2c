/*
 * Wraps the kotlinx.serialization builtin that turns a serializer into one that also accepts and
 * writes null for the same type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization builtins under the (misspelt) name the Java code uses. */
public final class EmpytValues {
    private EmpytValues() {
    }

    /** The serializer's nullable form (KSerializer.nullable). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
