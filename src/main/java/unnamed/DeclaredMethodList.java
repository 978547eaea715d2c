/*
 * Collects the declared methods of a given class, sorts them with a ComparatorKind comparator, and
 * exposes them as a fixed-size list. describe then turns that list into one string through
 * ChunkUtil.join.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DeclaredMethodList extends FilteringHelper {
    public final List methods;

    public DeclaredMethodList(Class clazz) {
        super();
        Object[] declaredMethods = clazz.getDeclaredMethods();
        ComparatorKind comparator = new ComparatorKind((byte) 15);
        // An empty array skips copying and sorting, and a one-element array skips the sort, since
        // getDeclaredMethods returns methods in no particular order.
        if (declaredMethods.length != 0) {
            declaredMethods = Arrays.copyOf(declaredMethods, declaredMethods.length);
            if (declaredMethods.length > 1) {
                Arrays.sort(declaredMethods, comparator);
            }
        }
        List methodList = Arrays.asList(declaredMethods);
        this.methods = methodList;
    }

    @Override
    public final String describe() {
        return ChunkUtil.join(this.methods, "", "<init>(", ")V", Descriptors.RETURN_TYPE, 24);
    }
}
