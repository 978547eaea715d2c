/*
 * Builds type lookup results from a TypeRegistry on each get call, and the byte kind chooses which
 * result. Kind 0 returns the types that the registry's type scope gives for four field keys. Any
 * other kind walks every ValueKind and fills three maps that link each kind, key type and value
 * type.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

public final class MappingSupplier implements Refresher {
    public final byte kind;
    public final TypeRegistry registry;

    public MappingSupplier(TypeRegistry typeRegistry, byte b) {
        this.kind = b;
        this.registry = typeRegistry;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Arrays.asList gives a fixed-size list in the order first, second, third, fourth.
                // getTypeScope is called once per entry.
                return Arrays.asList(this.registry.getTypeScope().typeFor(FieldKeys.first), this.registry.getTypeScope().typeFor(FieldKeys.second), this.registry.getTypeScope().typeFor(FieldKeys.third), this.registry.getTypeScope().typeFor(FieldKeys.fourth));
            default:
                EnumMap kindToType = new EnumMap(ValueKind.class);
                HashMap keyToValue = new HashMap();
                HashMap valueToKey = new HashMap();
                // If two kinds share a key type or a value type, the later kind's entry overwrites
                // the earlier one in the HashMaps.
                for (ValueKind valueKind : ValueKind.values()) {
                    String keyName = valueKind.key.getFqNameLP();
                    // A null name or default type is reported to TypeRegistry.reportNull (47 for
                    // names, 48 for types), and then throw null raises a NullPointerException.
                    if (keyName == null) {
                        TypeRegistry.reportNull(47);
                        throw null;
                    }
                    ha7 keyType = this.registry.getClassByName(keyName).getDefaultType();
                    if (keyType == null) {
                        TypeRegistry.reportNull(48);
                        throw null;
                    }
                    String valueName = valueKind.value.getFqNameLP();
                    if (valueName == null) {
                        TypeRegistry.reportNull(47);
                        throw null;
                    }
                    ha7 valueType = this.registry.getClassByName(valueName).getDefaultType();
                    if (valueType == null) {
                        TypeRegistry.reportNull(48);
                        throw null;
                    }
                    kindToType.put(valueKind, valueType);
                    keyToValue.put(keyType, valueType);
                    valueToKey.put(valueType, keyType);
                }
                return new MappingTables(kindToType, keyToValue, valueToKey);
        }
    }
}
