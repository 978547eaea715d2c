/*
 * Carries a provided value along with its source, type, converter and flags. getValue gives null
 * for a hidden value and otherwise expects a non-null one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedValue {
    public final Function1 converter;
    public final boolean hidden;
    public final boolean nullable;
    public final Object value;
    public boolean valid;
    public final ValueSource source;
    public final ValueType type;

    public ProvidedValue(ValueSource valueSource, Object obj, boolean z, ValueType valueType, Function1 function1, boolean z2) {
        this.source = valueSource;
        this.hidden = z;
        this.type = valueType;
        this.converter = function1;
        this.nullable = z2;
        this.value = obj;
        // valid starts true and is the only field that can change after construction.
        this.valid = true;
    }

    public final Object getValue() {
        // A hidden value yields null without looking at value. A null value that is not hidden
        // goes through ComposeTrace.fail and CoroutineErrors.throwUnexpected before anything is
        // returned.
        if (hidden) {
            return null;
        }
        Object obj = this.value;
        if (obj == null) {
            ComposeTrace.fail("Unexpected form of a provided value");
            CoroutineErrors.throwUnexpected();
        }
        return obj;
    }
}
