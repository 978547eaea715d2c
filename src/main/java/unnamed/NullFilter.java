/*
 * Returns a list of the array's non-null elements in their order; an empty array gives an empty
 * list.
 */
package unnamed;

/** kotlin.collections listOfNotNull(vararg) under this name. */
public final class NullFilter {
    private NullFilter() { }

    public static java.util.List nonNullList(Object[] elements) { return kotlin.collections.ArraysKt.filterNotNull(elements); }
}
