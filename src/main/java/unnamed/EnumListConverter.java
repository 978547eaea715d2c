/*
 * Argument type whose values are enum lists. A null list and the default both give
 * EmptyItems.INSTANCE. Otherwise each element becomes its toString text, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EnumListConverter extends ArgumentType {
    public List enumNamesToStrings(Object obj) {
        List<Enum> list = (List) obj;
        if (list == null) {
            return EmptyItems.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(CollectionSizeKt.collectionSizeOrDefault(list, 10));
        for (Enum value : list) {
            // toString rather than name(), so a constant that overrides toString yields its
            // override; a null element throws NullPointerException.
            arrayList.add(value.toString());
        }
        return arrayList;
    }

    public Object defaultValue() {
        return EmptyItems.INSTANCE;
    }

    public EnumListConverter(boolean nullable) {
        super(nullable);
    }
}
