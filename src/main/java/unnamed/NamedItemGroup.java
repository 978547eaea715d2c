/*
 * Mutable named group of items. Every instance reports the same TypeKey, created once from this
 * class's Kotlin class object.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedItemGroup implements KeyedItem {
    public static final TypeKey typeKey = new TypeKey(Reflection.factory.getOrCreateKotlinClass(NamedItemGroup.class));
    public final ArrayList items = new ArrayList<>(0);
    public String name;

    @Override
    public final TypeKey getKey() {
        return typeKey;
    }
}
