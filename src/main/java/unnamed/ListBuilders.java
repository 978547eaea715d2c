/*
 * Wraps Kotlin's listOf over an array, giving a read-only list in element order.
 */
package unnamed;

/** kotlin.collections listOf(vararg) under this name. */
public final class ListBuilders {
    private ListBuilders() { }

    public static java.util.List listOf(Object[] elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
}
