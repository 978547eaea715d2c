/*
 * Forwards list concatenation and joining to the Kotlin standard library.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Kotlin's Collection.plus and joinToString (defaults mask: only the separator given). */
public final class CollectionOps {
    private CollectionOps() { }

    /**
     * Copies Kotlin's plus result into a fresh ArrayList with first's elements before second's, so
     * [1, 2] plus [3] gives [1, 2, 3].
     */
    public static ArrayList plus(Collection first, Iterable second) { return new ArrayList<>(kotlin.collections.CollectionsKt.plus(first, second)); }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object unused, int defaults) {
        // A null prefix or postfix becomes empty, and the limit of -1 means every element is
        // joined.
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", null);
    }
}
