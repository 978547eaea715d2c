/*
 * Static forwards to Kotlin's helpers. areEqual is a null-tolerant equals, listOf builds a
 * read-only list from an array, and listOfOne builds a single-element list.
 */
package unnamed;

import java.util.List;

/** Kotlin's Intrinsics.areEqual and listOf under the names the settings screen calls. */
public final class LangUtil {
    private LangUtil() { }

    public static boolean areEqual(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    public static List listOf(Object[] items) { return kotlin.collections.CollectionsKt.listOf(items); }
    public static List listOfOne(Object item) { return kotlin.collections.CollectionsKt.listOf(item); }
}
