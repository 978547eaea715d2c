/*
 * Wraps one element in a read-only single-item list through Kotlin's listOf.
 */
package unnamed;

import java.util.List;

/** Kotlin's listOf(element) under MultiFunction's name. */
public final class ListFunctions {
    private ListFunctions() {
    }

    public static <T> List<T> listOf(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
