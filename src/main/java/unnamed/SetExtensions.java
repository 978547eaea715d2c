/*
 * Returns a new set holding the set's elements followed by the new ones, with duplicates dropped;
 * the input set is left as it was.
 */
package unnamed;

import java.util.Set;

/** Kotlin's Set.plus(elements) under ReleaseTagParser's name. */
public final class SetExtensions {
    private SetExtensions() {
    }

    public static <T> Set<T> plus(Set<T> set, Iterable<T> elements) { return kotlin.collections.SetsKt.plus(set, elements); }
}
